// Stand-in for a Play Billing internal (zzfp): an immutable run of bytes.
package com.google.android.gms.internal.play_billing;

public final class zzfp {
    public final byte[] bytes;

    public zzfp(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
