// Stand-in for a Play Services measurement internal (zzqj): a marker type.
package com.google.android.gms.internal.measurement;

public interface zzqj {
}
