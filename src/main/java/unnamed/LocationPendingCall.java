/*
 * Carries a PendingIntent into a Play services location call, and the operation code picks which
 * of two client calls accept makes. accept receives the client as target and a
 * TaskCompletionSource as result.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.StatusCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzao;
import com.google.android.gms.internal.location.zzec;
import com.google.android.gms.internal.location.zzel;
import com.google.android.gms.internal.location.zzf;
import com.google.android.gms.internal.location.zzu;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationPendingCall implements RemoteCall {
    public final PendingIntent pendingIntent;
    /**
     * 0 selects the zzf client path; every other value selects the zzec path.
     */
    public final int operation;

    public LocationPendingCall(final int operation, final PendingIntent pendingIntent) {
        this.operation = operation;
        this.pendingIntent = pendingIntent;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object target, Object result) throws RemoteException {
        // The casts assume target and result match the operation; a mismatch throws
        // ClassCastException.
        switch (this.operation) {
            case 0:
                LocationPendingCall call = this;

                zzf client = (zzf) (Object) target;
                TaskCompletionSource source = (TaskCompletionSource) (Object) result;

                Api api = zzao.zzb;
                // Operation 0 hands the service a StatusCallback wrapping a TaskResultHolder
                // around the completion source, rather than passing the source itself as the other
                // path does.
                TaskResultHolder holder = new TaskResultHolder((TaskCompletionSource) source);
                Preconditions.checkNotNull(holder, "ResultHolder not provided.");
                StatusCallback callback = new StatusCallback(holder);
                ((zzu) client.getService()).zzk(call.pendingIntent, callback);

                return;
            default:
                ((zzec) (Object) target).zzF(zzel.zzb(this.pendingIntent), (TaskCompletionSource) (Object) result);
                return;
        }
    }
}
