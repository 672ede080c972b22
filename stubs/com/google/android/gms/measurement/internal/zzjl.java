// Stand-in for a Play Services measurement internal (zzjl): consent helpers; c maps one consent
// character: '+' policy, '0' denied, '1' granted, anything else uninitialised.
package com.google.android.gms.measurement.internal;

public final class zzjl {
    private zzjl() {
    }

    public static zzji c(char ch) {
        switch (ch) {
            case '+':
                return zzji.POLICY;
            case '0':
                return zzji.DENIED;
            case '1':
                return zzji.GRANTED;
            default:
                return zzji.UNINITIALIZED;
        }
    }
}
