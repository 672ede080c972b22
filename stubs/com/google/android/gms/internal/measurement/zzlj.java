// Stand-in for a Play Services measurement internal (zzlj): the context (a) and settings (b) of the
// phenotype flag client.
package com.google.android.gms.internal.measurement;

import android.content.Context;

public class zzlj {
    public final Context a;
    public Object b;

    public zzlj(Context context) {
        this.a = context;
    }
}
