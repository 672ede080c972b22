// Stand-in for a Play Services measurement internal: the options of an upload-batch request.
package com.google.android.gms.measurement.internal;

public class zzoo {
}
