// Stand-in for a Play Services measurement internal (zzme): a request to the phenotype service; zzcd
// gives its encoded form.
package com.google.android.gms.internal.measurement;

public class zzme {
    public final byte[] bytes;

    public zzme(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] zzcd() {
        return bytes;
    }
}
