// Stand-in for a Play Services measurement internal (zzrf): the flag loader's providers, b of the
// snapshot source (zzmj) and c of the executor.
package com.google.android.gms.internal.measurement;

import javax.inject.Provider;

public final class zzrf {
    public final Provider b;
    public final Provider c;

    public zzrf(Provider source, Provider executor) {
        this.b = source;
        this.c = executor;
    }
}
