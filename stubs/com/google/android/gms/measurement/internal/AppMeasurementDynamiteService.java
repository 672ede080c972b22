// Stand-in for Play Services' measurement AppMeasurementDynamiteService: holds the measurement scion (a).
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public zzpg a;
}
