/*
 * Holds a fixed zzoc delegate and a mutable listener slot of type o0 that starts null.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzoc;

public final class ServiceHolder {
    public final zzoc delegate;
    public com.google.android.gms.measurement.internal.o0 listener;

    public ServiceHolder(zzoc delegate) {
        this.delegate = delegate;
    }
}
