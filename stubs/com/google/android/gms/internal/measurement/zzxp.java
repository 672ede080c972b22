// Stand-in for a Play Services internal (zzxp): a logging call being built (level, cause, log site),
// logged by zzp.
package com.google.android.gms.internal.measurement;

public interface zzxp {
    zzxp zzo(Throwable cause);

    zzxp zzn(String className, String methodName, int line, String file);

    void zzp(String message, Object[] args);
}
