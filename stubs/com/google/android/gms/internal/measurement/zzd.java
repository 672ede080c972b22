// Stand-in for a Play Services measurement internal (zzd): the event sandbox failed.
package com.google.android.gms.internal.measurement;

public class zzd extends Exception {
    public zzd(String message) {
        super(message);
    }
}
