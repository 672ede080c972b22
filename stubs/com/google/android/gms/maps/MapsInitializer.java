// Stand-in for Google Play services Maps SDK: MapsInitializer (the stand-in maps need no set-up).
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Returns ConnectionResult.SUCCESS: the stand-in maps are always available. */
    public static synchronized int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
