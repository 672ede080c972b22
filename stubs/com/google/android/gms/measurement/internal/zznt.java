// Stand-in for a Play Services measurement internal (zznt): the upload job helper; a is the job service
// (a zznp).
package com.google.android.gms.measurement.internal;

public class zznt {
    public final Object a;

    public zznt(Object service) {
        this.a = service;
    }
}
