// Stand-in for a Play Services measurement internal: the measurement flags the upload code reads.
package com.google.android.gms.measurement.internal;

public final class zzfy {
    public static final zzfx zzA = new zzfx("measurement.sgtm.batch.retrieve_limit", 5);
    public static final zzfx zzw = new zzfx("measurement.sgtm.upload.backoff_http_codes.min_retry_delay", 60000L);
    public static final zzfx zzx = new zzfx("measurement.sgtm.upload.max_retry_delay", 3600000L);
    public static final zzfx zzy = new zzfx("measurement.sgtm.upload.max_retries", 10);
    public static final zzfx zzbe = new zzfx("measurement.client.elapsed_realtime", true);

    private zzfy() {
    }
}
