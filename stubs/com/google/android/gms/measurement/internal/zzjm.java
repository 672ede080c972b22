// Stand-in for a Play Services measurement internal (zzjm): maps an internal event name to its public
// name; null when the name has no other form.
package com.google.android.gms.measurement.internal;

import java.util.HashMap;
import java.util.Map;

public final class zzjm {
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        NAMES.put("_cmp", "campaign_details");
        NAMES.put("_e", "user_engagement");
        NAMES.put("_s", "session_start");
        NAMES.put("_vs", "screen_view");
    }

    private zzjm() {
    }

    public static String zza(String name) {
        return NAMES.get(name);
    }
}
