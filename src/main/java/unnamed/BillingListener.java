/*
 * Handles the billing service's reply to initialize: a zero response code marks the connection
 * ready and reports OK through the holder, while any other code is recorded, drops the connection
 * state and reports the failure.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzar;
import com.google.android.gms.internal.play_billing.zzjs;

/** The answer of the billing service to the client's initialize call. */
public final class BillingListener implements zzar.InitializeCallback {
    public final BillingConnection connection;
    public final ConnectionHolder holder;
    public final boolean pending;
    public final int attempt;

    public BillingListener(BillingConnection connection, ConnectionHolder holder, boolean pending, int attempt) {
        this.connection = connection;
        this.holder = holder;
        this.pending = pending;
        this.attempt = attempt;
    }

    @Override
    public void onInitialized(Bundle result) {
        // A reply with no RESPONSE_CODE counts as code 6, the code of BillingResults.ERROR, so it
        // takes the failure branch.
        int code = result.getInt("RESPONSE_CODE", 6);
        if (code == 0) {
            connection.subsSupported = true;
            BillingConnection.setInAppLevel(connection, 25);
            BillingConnection.setResponseCode(connection, 0);
            holder.notifyState(0, pending);
            holder.dispatch(BillingResults.OK);
        } else {
            // A nonzero code makes setResponseCode set state 0 unless the client is closed, so
            // isReady is already false when the failure is dispatched.
            BillingConnection.setResponseCode(connection, code);
            BillingResult failure = BillingResults.of(code, "Billing service initialization failed.");
            holder.fail(failure, zzjs.REASON_UNSPECIFIED, null, pending, attempt);
            holder.dispatch(failure);
        }
    }
}
