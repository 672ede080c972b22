// Stand-in for a Play Services measurement internal (zzky): the cached UserManager (none until set).
package com.google.android.gms.internal.measurement;

import android.os.UserManager;

public final class zzky {
    public static UserManager a;

    private zzky() {
    }
}
