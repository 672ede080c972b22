// Stand-in for a Play Services measurement internal (zzaeh): a message that cannot be parsed.
package com.google.android.gms.internal.measurement;

public class zzaeh extends Exception {
    public zzaeh(String message) {
        super(message);
    }
}
