// Stand-in for a Play Services measurement internal (zzht): the scion's per-app configuration
// store: settings by app id (b), sandboxes by app id (i) and the remote-config data (j).
package com.google.android.gms.measurement.internal;

import java.util.HashMap;
import java.util.Map;

public class zzht {
    public final Map b = new HashMap();
    public final Map i = new HashMap();
    public Object j;
}
