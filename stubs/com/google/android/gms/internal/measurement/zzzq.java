// Stand-in for a Play Services measurement internal (zzzq): the options a logging backend's
// extension schema writes into an output (zzaaa.zza).
package com.google.android.gms.internal.measurement;

public class zzzq {
}
