/*
 * Implements the zza callback by dispatching on kind. Kind 0 goes to ignoreEntry, whose body is
 * empty, so nothing happens to the entry. Every other kind hands the iterator and the object, cast
 * to zzyk, to zzyl.zzh.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyk;
import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzo;

import java.util.Iterator;

public final class EntryIgnorer
implements zzzo {

    public final int kind;

    public EntryIgnorer(int kind) {
        this.kind = kind;
    }

    private final void ignoreEntry(zzyl zzyl, Iterator iterator, Object object) {
    }

    @Override
    public final void zza(zzyl zzyl, Iterator iterator, Object object) {
        switch (this.kind) {
            case 0: {
                this.ignoreEntry(zzyl, iterator, object);
                return;
            }
        }
        // Reached for every kind except 0; the cast throws ClassCastException when object is not a
        // zzyk.
        zzyl.zzh(iterator, (zzyk)object);
    }
}
