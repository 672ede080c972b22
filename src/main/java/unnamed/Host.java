package unnamed;

import android.content.Context;

import com.google.android.gms.measurement.internal.zzgt;
import com.google.android.gms.measurement.internal.zzhc;
import com.google.android.gms.measurement.internal.zzhy;

/**
 * The measurement service a delayed post belongs to: zzaV() is called before each post runs, and
 * zzaX() is its worker, which takes posts that reach the main thread.
 */
public interface Host {
    void zzaV();

    zzhy zzaX();

    /** The service's clock. */
    zzhc zzba();

    /** The service's log. */
    zzgt zzaW();

    /** The service's context. */
    Context zzaU();
}
