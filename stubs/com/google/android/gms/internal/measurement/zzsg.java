// Stand-in for a Play Services measurement internal (zzsg): a storage failure the store's handler
// must not try to repair.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class zzsg extends IOException {
    public zzsg(String message) {
        super(message);
    }
}
