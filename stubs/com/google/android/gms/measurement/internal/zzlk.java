// Stand-in for a Play Services measurement internal (zzlk): the type of an event parameter value.
package com.google.android.gms.measurement.internal;

public interface zzlk {
}
