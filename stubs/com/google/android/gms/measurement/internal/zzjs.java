// Stand-in for a Play Services measurement internal (zzjs): the scion's logging set-up.
package com.google.android.gms.measurement.internal;

public class zzjs {
}
