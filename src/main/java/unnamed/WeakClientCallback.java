/*
 * Holds its zaaz client through a WeakReference so the callback does not keep it reachable; zaa
 * calls the client's c method.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaaz;
import com.google.android.gms.common.api.internal.zabr;

import java.lang.ref.WeakReference;

public final class WeakClientCallback extends zabr {
    public final WeakReference clientRef;

    public WeakClientCallback(zaaz client) {
        clientRef = new WeakReference<>(client);
    }

    @Override
    public final void zaa() {
        zaaz client = (zaaz) this.clientRef.get();
        // Does nothing once the client has been collected.
        if (client == null) {
            return;
        }
        client.c();
    }
}
