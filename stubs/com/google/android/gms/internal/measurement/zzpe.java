// Stand-in for a Play Services measurement internal (zzpe): the registered listeners (a), by name.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class zzpe {
    public final Map a = new HashMap();
}
