// Stand-in for a Play Services measurement internal (zztp): a state store whose pending work is
// guarded by its lock (g). Only the members the app's classes use.
package com.google.android.gms.internal.measurement;

public class zztp {
    /** The lock guarding the store's pending work. */
    public final Object g = new Object();
}
