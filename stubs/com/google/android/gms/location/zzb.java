// Stand-in for Google Play services' internal activity recognition request (zzb): how often
// activity updates are wanted.
package com.google.android.gms.location;

public class zzb {
    public final long intervalMillis;

    public zzb(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
