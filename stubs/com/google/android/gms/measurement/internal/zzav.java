// Stand-in for a Play Services measurement internal: the scion's store of queued upload batches.
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.List;

public class zzav {
    public final zzpg scion;

    public zzav(zzpg scion) {
        this.scion = scion;
    }

    /** Up to limit queued batches of the app. */
    public List<zzpj> b(String appId, zzoo options, int limit) {
        List<zzpj> result = new ArrayList<>();
        for (zzpj batch : scion.batches) {
            if (result.size() >= limit) {
                break;
            }
            if (appId == null || appId.equals(batch.appId)) {
                result.add(batch);
            }
        }
        return result;
    }
}
