// Stand-in for a Play Services measurement internal (zzrl): the flags service, found with
// ServiceLoader when an app provides one.
package com.google.android.gms.internal.measurement;

public interface zzrl {
}
