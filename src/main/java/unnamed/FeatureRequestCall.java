/*
 * Issues one of several feature requests to the module-install service, chosen by an integer type
 * fixed at construction. When the call runs, the service object is cast to zaz and the callback to
 * a TaskCompletionSource. That source goes into a FeatureCallback, or a FeatureInstallCallback for
 * type 3. The wrapper callback is then passed with the stored request to one method of the bound
 * zaf service.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.moduleinstall.internal.zaf;
import com.google.android.gms.common.moduleinstall.internal.zay;
import com.google.android.gms.common.moduleinstall.internal.zaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FeatureRequestCall implements RemoteCall {

    /**
     * Selects the service method and callback code in accept; 0 through 3 have their own cases,
     * and every other value takes the default.
     */
    public final int type;
    public final zay api;
    public final ApiFeatureRequest request;

    public FeatureRequestCall(zay api, ApiFeatureRequest request, int type) {
        this.type = type;
        this.api = api;
        this.request = request;
    }

    @Override
    public final void accept(Object service, Object callback) throws RemoteException {
        int i = this.type;
        ApiFeatureRequest request = this.request;
        zay api = this.api;
        TaskCompletionSource source = (TaskCompletionSource) callback;
        zaz client = (zaz) service;
        // Types 0 and 1 both call zaf with callback codes 1 and 2. Type 2 calls zag with code 3,
        // and type 3 calls zah with an install callback. Any other type, for example 7 or -1,
        // calls zae with code 0. The default sits above case 0 but changes nothing, because every
        // case ends in break.
        switch (i) {
            case 1 : {
                FeatureCallback featureCallback = new FeatureCallback(api, source, 2);
                ((zaf) client.getService()).zaf(featureCallback, request, null);
                break;
            }
            case 2 : {
                FeatureCallback featureCallback = new FeatureCallback(api, source, 3);
                ((zaf) client.getService()).zag(featureCallback, request);
                break;
            }
            case 3 : {
                FeatureInstallCallback installCallback = new FeatureInstallCallback(api, source);
                ((zaf) client.getService()).zah(installCallback, request);
                break;
            }
            default : {
                FeatureCallback featureCallback = new FeatureCallback(api, source, 0);
                ((zaf) client.getService()).zae(featureCallback, request);
                break;
            }
            case 0: {
                FeatureCallback featureCallback = new FeatureCallback(api, source, 1);
                ((zaf) client.getService()).zaf(featureCallback, request, null);
                break;
            }
        }
    }
}
