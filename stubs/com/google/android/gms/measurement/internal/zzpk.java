// Stand-in for a Play Services measurement internal: the scion's message helpers.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzaa;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzhz;
import com.google.android.gms.internal.measurement.zzib;

public class zzpk {
    /** Reads a serialised upload bundle into the builder. */
    public static zzhz F(zzhz builder, byte[] bytes) throws zzaeh {
        return builder.merge(bytes);
    }

    /** A readable form of an upload bundle, for verbose logs. */
    public String v(zzib bundle) {
        return bundle.toString();
    }

    /** The bundle's values by key (nested bundles as maps when deep). */
    public static java.util.HashMap I(Bundle bundle, boolean deep) {
        java.util.HashMap map = new java.util.HashMap();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            map.put(key, deep && value instanceof Bundle ? I((Bundle) value, true) : value);
        }
        return map;
    }

    /** An event made from a sandbox event (its name, parameters and time). */
    public static zzbh a(zzaa event) {
        Bundle params = new Bundle();
        for (Object entry : event.zzc.entrySet()) {
            java.util.Map.Entry e = (java.util.Map.Entry) entry;
            Object value = e.getValue();
            String key = String.valueOf(e.getKey());
            if (value instanceof Long || value instanceof Integer) {
                params.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Double || value instanceof Float) {
                params.putDouble(key, ((Number) value).doubleValue());
            } else if (value != null) {
                params.putString(key, value.toString());
            }
        }
        return new zzbh(event.zzb(), new zzbf(params), "app", event.zza);
    }
}
