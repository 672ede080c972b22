// Stand-in for Google Play services' internal telemetry record (zab): the calls reported to the
// host, kept as a list of method names.
package com.google.android.gms.common.internal;

import java.util.ArrayList;
import java.util.List;

public class zab {
    public final List<String> methods = new ArrayList<>();
}
