// Stand-in for a Play Services measurement internal (zzmk): the flag snapshot could not be read.
package com.google.android.gms.internal.measurement;

public class zzmk extends Exception {
    public zzmk(String message) {
        super(message);
    }
}
