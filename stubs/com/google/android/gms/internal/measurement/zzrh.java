// Stand-in for a Play Services measurement internal (zzrh): the default flags service, used when
// no other is provided.
package com.google.android.gms.internal.measurement;

public final class zzrh implements zzrl {
}
