// Stand-in for a Play Services measurement internal (zzuz): URI helpers of the flag store.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

public final class zzuz {
    private zzuz() {
    }

    /** The URI with suffix added to its last path segment. */
    public static Uri zza(Uri uri, String suffix) {
        return uri.buildUpon().path(uri.getPath() + suffix).build();
    }
}
