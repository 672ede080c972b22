// Stand-in for Google Play services measurement's internal extension registry (zzadf) a schema
// reads extension fields with.
package com.google.android.gms.internal.measurement;

public class zzadf {
}
