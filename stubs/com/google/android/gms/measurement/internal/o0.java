// Stand-in for a Play Services measurement internal (o0, minified name): a ServiceHolder's listener.
package com.google.android.gms.measurement.internal;

public class o0 {
}
