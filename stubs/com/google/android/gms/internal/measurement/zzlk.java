// Stand-in for a Play Services measurement internal (zzlk): the lock (j) of the Play services package lookup.
package com.google.android.gms.internal.measurement;

public final class zzlk {
    public static final Object j = new Object();

    private zzlk() {
    }
}
