/*
 * A field serializer whose behavior depends on kind. With kind 0 it changes how a sequence of
 * values is written, and with kind 1 it changes how one object holding sets of values is written.
 * Every other combination defers to the parent class. Both overrides emit pairs through the sink's
 * zza(key, value).
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzabe;
import com.google.android.gms.internal.measurement.zzyk;
import com.google.android.gms.internal.measurement.zzyl;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MultiValueSerializer extends zzyl {
    /**
     * 0 selects the joined-sequence writer, 1 the per-key set writer; other values use the parent
     * behavior for both.
     */
    public final int kind;

    public MultiValueSerializer(String str, Class cls, boolean z, int i) {
        super(str, cls, z);
        this.kind = i;
    }

    @Override // com.google.android.gms.internal.measurement.zzyl
    public void zza(Iterator it, zzyk zzykVar) {
        switch (this.kind) {
            case 0:
                // An empty iterator writes nothing, and a single value is written as it is under
                // the zzd() key. Two or more values are joined into one bracketed string: a, b, c
                // gives "[a,b,c]".
                if (it.hasNext()) {
                    Object next = it.next();
                    if (!it.hasNext()) {
                        zzykVar.zza(zzd(), next);
                        return;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append('[');
                    sb.append(next);
                    do {
                        sb.append(',');
                        sb.append(it.next());
                    } while (it.hasNext());
                    sb.append(']');
                    zzykVar.zza(zzd(), sb.toString());
                    return;
                }
                return;
            default:
                super.zza(it, zzykVar);
                return;
        }
    }

    @Override // com.google.android.gms.internal.measurement.zzyl
    public void zzb(Object obj, zzyk zzykVar) {
        switch (this.kind) {
            case 1:
                // A null object writes nothing. Each map key must be a String and each value a
                // Set.
                zzabe zzabeVar = (zzabe) obj;
                if (zzabeVar != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) zzabeVar.zzb().entrySet()) {
                        // Each member of a set is written as its own pair under the same key, so
                        // {x: {1, 2}} gives x=1 and x=2. An empty set writes the key with null, so
                        // the key still appears.
                        if (!((Set) entry.getValue()).isEmpty()) {
                            for (Object obj2 : (Set) entry.getValue()) {
                                zzykVar.zza((String) entry.getKey(), obj2);
                            }
                        } else {
                            zzykVar.zza((String) entry.getKey(), null);
                        }
                    }
                    return;
                }
                return;
            default:
                super.zzb(obj, zzykVar);
                return;
        }
    }
}
