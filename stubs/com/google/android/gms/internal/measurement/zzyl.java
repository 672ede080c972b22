// Stand-in for a Play Services measurement internal (zzyl): a log metadata key.
package com.google.android.gms.internal.measurement;

public class zzyl {
}
