// Stand-in for a Play Services measurement internal: the upload batches handed to a client.
package com.google.android.gms.measurement.internal;

import java.util.List;

public class zzoq {
    public final List zza;

    public zzoq(List batches) {
        this.zza = batches;
    }
}
