// Stand-in for a Play Services measurement internal (zzji): a consent setting's state.
package com.google.android.gms.measurement.internal;

public enum zzji {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
