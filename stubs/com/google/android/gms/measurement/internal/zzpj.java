// Stand-in for a Play Services measurement internal: a queued upload batch (row, destination, retries).
package com.google.android.gms.measurement.internal;

public class zzpj {
    public String appId;
    public long rowId;
    public String url;
    public long lastUploadMillis;
    public int retryCount;
    public zzom upload = new zzom();

    public zzom zzb() {
        return upload;
    }

    public long zzc() {
        return rowId;
    }

    public String zze() {
        return url;
    }

    public long zzh() {
        return lastUploadMillis;
    }

    public int zzi() {
        return retryCount;
    }
}
