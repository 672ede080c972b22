// Stand-in for Google Play services measurement's internal message base (zzadu): the messages a
// measurement message schema sizes, compares and hashes.
package com.google.android.gms.internal.measurement;

public abstract class zzadu {
}
