/*
 * Queries the purchases of one product type through the connection's service and gives them to the
 * callback, always returning null. If the connection is not ready, the callback gets
 * SERVICE_DISCONNECTED and an empty list after a logged failure.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzca;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** The billing client's purchases query of one product type ("subs" or "inapp"), run on its executor. */
public final class SetupTask implements Callable {
    public final BillingConnection connection;
    public final PurchaseListCallback callback;
    public final String productType;

    public SetupTask(BillingConnection connection, PurchaseListCallback callback, String productType) {
        this.connection = connection;
        this.callback = callback;
        this.productType = productType;
    }

    @Override
    public Object call() {
        if (!connection.isReady()) {
            BillingResult result = BillingResults.SERVICE_DISCONNECTED;
            // 9 is the operation code passed with the failure log.
            connection.logFailure(9, result, com.google.android.gms.internal.play_billing.zzjs.REASON_UNSPECIFIED);
            callback.onResult(result, zzca.zzk());
            return null;
        }
        ArrayList purchases = new ArrayList();
        // Each held purchase is a string pair passed in order to PurchaseRecord.
        for (String[] held : connection.service.getPurchases(connection.context.getPackageName(), productType)) {
            try {
                purchases.add(new PurchaseRecord(held[0], held[1]));
            } catch (JSONException e) {
                zzc.zzo("BillingClient", "Got an exception trying to decode the purchase!", e);
            }
        }
        // OK is reported even when some entries were skipped.
        callback.onResult(BillingResults.OK, purchases);
        return null;
    }
}
