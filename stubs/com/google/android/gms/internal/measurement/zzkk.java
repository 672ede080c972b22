// Stand-in for a Play Services measurement internal (zzkk): a phenotype flag listener; zza is the
// service version it speaks.
package com.google.android.gms.internal.measurement;

public class zzkk {
    public static int zza = 1;
}
