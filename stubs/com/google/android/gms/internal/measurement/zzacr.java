// Stand-in for a Play Services measurement internal (zzacr): an immutable run of bytes.
package com.google.android.gms.internal.measurement;

public final class zzacr {
    public final byte[] bytes;

    public zzacr(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
