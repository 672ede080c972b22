/*
 * Carries a listener holder, an orientation request and an operation code. When the client
 * framework invokes accept, it forwards both to the location service call zzC together with the
 * task completion source.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzcg;
import com.google.android.gms.internal.location.zzec;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DeviceOrientationCall implements RemoteCall {
    public final ListenerHolder listener;
    public final int operation;
    public final DeviceOrientationRequest request;

    public DeviceOrientationCall(ListenerHolder listener, DeviceOrientationRequest request, int operation) {
        this.operation = operation;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void accept(Object service, Object listener) throws RemoteException {
        int operation = this.operation;
        DeviceOrientationRequest request = this.request;
        ListenerHolder holder = this.listener;
        // The second parameter is cast to a task completion source, not a listener, and passed on
        // unchanged.
        TaskCompletionSource source = (TaskCompletionSource) listener;
        // Operation 0 first reads zzcg.k; every operation value ends in the same zzC call.
        switch (operation) {
            case 0:
                Api.ClientKey clientKey = zzcg.k;
                ((zzec) service).zzC(holder, request, source);
                return;
            default:
                ((zzec) service).zzC(holder, request, source);
                return;
        }
    }
}
