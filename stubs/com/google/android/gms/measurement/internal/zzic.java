// Stand-in for a Play Services measurement internal (zzic): the measurement instance; zzaW is its log
// and a records an upload's failure (code, cause, body).
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.List;

public class zzic {
    public final zzgt logger = new zzgt();
    public final List<Object[]> failures = new ArrayList<>();

    public zzgt zzaW() {
        return logger;
    }

    public void a(int code, Throwable cause, byte[] body) {
        synchronized (failures) {
            failures.add(new Object[] {code, cause, body});
        }
    }
}
