/*
 * A singleton implementation of zzqm whose zza method does nothing.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzqm;

public final class NoOpCallback implements zzqm {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override // com.google.android.gms.internal.measurement.zzqm
    public final void zza() {
    }
}
