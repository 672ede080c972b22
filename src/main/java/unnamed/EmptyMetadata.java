/*
 * Stateless metadata with no entries: zza returns 0, zzb and zzc throw IndexOutOfBoundsException
 * for any index, and zzd returns null for any key; EMPTY is the shared instance.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzj;

public final class EmptyMetadata extends zzzj {
    public static final EmptyMetadata EMPTY = new EmptyMetadata();

    @Override
    public final int zza() {
        return 0;
    }

    @Override
    public final zzyl zzb(int i) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override
    public final Object zzc(int i) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override
    public final Object zzd(zzyl key) {
        return null;
    }
}
