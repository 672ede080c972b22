// Stand-in for a Play Services measurement internal (zzt): the remote-config function of the
// measurement sandbox, over the config data it is made from (a).
package com.google.android.gms.internal.measurement;

public class zzt {
    public final Object a;

    public zzt(Object configData) {
        this.a = configData;
    }
}
