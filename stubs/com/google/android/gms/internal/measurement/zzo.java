// Stand-in for Google Play services measurement's internal string lookup (zzo): the value stored
// for a key, or null.
package com.google.android.gms.internal.measurement;

public interface zzo {
    String zza(String key);
}
