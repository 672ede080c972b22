// Stand-in for a Play Services measurement internal (zzgu): the job service's logger (as zzgt).
package com.google.android.gms.measurement.internal;

public class zzgu extends zzgt {
}
