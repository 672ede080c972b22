// Stand-in for a Play Services measurement internal (zzoc): the service a ServiceHolder delegates to.
package com.google.android.gms.measurement.internal;

public class zzoc {
}
