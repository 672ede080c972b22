// Stand-in for a Play Services measurement internal (zzzd): the value of a MeasurementPair.
package com.google.android.gms.internal.measurement;

public class zzzd {
}
