/*
 * Merges the field entries of two zzzj sources into one read-only map that keeps first-seen field
 * order, then writes it out through zza. For fields whose zzf() is true, values from both sources
 * go into one list, first's before second's. For other fields the later put wins, so second
 * overrides first. zzb and zzc report the distinct field count and the key set.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaaa;
import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzj;
import com.google.android.gms.internal.measurement.zzzq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MergedFieldMap extends zzaaa {
    public final Map fieldMap;

    public MergedFieldMap(zzzj first, zzzj second) {
        LinkedHashMap map = new LinkedHashMap();
        addEntries(map, first);
        addEntries(map, second);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (((zzyl) entry.getKey()).zzf()) {
                // Lists are wrapped only after both sources are merged, because addEntries still
                // appends to them.
                entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
            }
        }
        this.fieldMap = Collections.unmodifiableMap(map);
    }

    public static void addEntries(LinkedHashMap linkedHashMap, zzzj fields) {
        // Index i pairs field zzb(i) with raw value zzc(i); the value is converted through the
        // field's zze before it is stored.
        for (int i = 0; i < fields.zza(); i++) {
            zzyl field = fields.zzb(i);
            Object obj = linkedHashMap.get(field);
            if (field.zzf()) {
                List mutable = (List) obj;
                if (mutable == null) {
                    mutable = new ArrayList();
                    linkedHashMap.put(field, mutable);
                }
                mutable.add(field.zze(fields.zzc(i)));
            } else {
                // If both sources hold the same non-list field, the map keeps its first position
                // but ends up with second's value.
                linkedHashMap.put(field, field.zze(fields.zzc(i)));
            }
        }
    }

    @Override // com.google.android.gms.internal.measurement.zzaaa
    public final void zza(zzzq writer, Object obj) {
        for (Map.Entry entry : (Set<Map.Entry>) this.fieldMap.entrySet()) {
            zzyl field = (zzyl) entry.getKey();
            Object value = entry.getValue();
            if (field.zzf()) {
                // List fields are handed to the writer as an iterator over their values; other
                // fields are handed over as the single value.
                writer.zzb(field, ((List) value).iterator(), obj);
            } else {
                writer.zza(field, value, obj);
            }
        }
    }

    @Override // com.google.android.gms.internal.measurement.zzaaa
    public final int zzb() {
        return this.fieldMap.size();
    }

    @Override // com.google.android.gms.internal.measurement.zzaaa
    public final Set zzc() {
        return this.fieldMap.keySet();
    }
}
