// Stand-in for a Play Services location internal (zzel): a list of values sent to the location service
// in one call.
package com.google.android.gms.internal.location;

import java.util.ArrayList;
import java.util.List;

public final class zzel {
    public final List values;

    private zzel(List values) {
        this.values = values;
    }

    public static zzel zza(List values) {
        return new zzel(values == null ? new ArrayList() : new ArrayList(values));
    }
}
