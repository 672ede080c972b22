package unnamed;

import android.os.Looper;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjs;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One connection attempt of the billing client: the connection, the listener that gets its
 * result (once, on the main thread) and the event code its failures are logged under.
 */
public final class ConnectionHolder {
    public final BillingConnection connection;
    public final ResultListener listener;
    public final int code;
    private final AtomicBoolean delivered = new AtomicBoolean();

    public ConnectionHolder(BillingConnection connection, ResultListener listener, int code) {
        this.connection = connection;
        this.listener = listener;
        this.code = code;
    }

    /** Hands the result to the listener, once, on the main thread. */
    public void dispatch(BillingResult result) {
        if (delivered.getAndSet(true)) {
            return;
        }
        Runnable deliver = () -> listener.onResult(result);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            connection.mainHandler.post(deliver);
        }
    }

    /** The service failed while being probed: the client is disconnected. */
    public void handleException(Exception e, boolean pending) {
        zzc.zzo("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
        connection.setState(0);
        BillingResult result = BillingResults.SERVICE_DISCONNECTED;
        connection.logFailure(code, result, zzjs.REASON_UNSPECIFIED);
        dispatch(result);
    }

    /** Initialisation failed after its attempts: the client is disconnected. */
    public void retryOrFail(Exception e, boolean pending, int attempt) {
        zzc.zzo("BillingClient", "Initialization failed after " + (attempt + 1) + " attempt(s)", e);
        connection.setState(0);
        BillingResult result = BillingResults.SERVICE_DISCONNECTED;
        connection.logFailure(code, result, zzjs.REASON_UNSPECIFIED);
        dispatch(result);
    }

    /** The connection came up with this response code. */
    public void notifyState(int responseCode, boolean pending) {
        zzc.zzm("BillingClient", "Billing service connected (response " + responseCode + (pending ? ", while connecting)" : ")"));
    }

    /** The connection did not come up: logs the result and reason. */
    public void fail(BillingResult result, zzjs reason, String message, boolean pending, int attempt) {
        if (message != null) {
            zzc.zzn("BillingClient", message);
        }
        connection.logFailure(code, result, reason);
    }
}
