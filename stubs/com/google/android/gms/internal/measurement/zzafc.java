// Stand-in for a Play Services measurement internal (zzafc): a message that can be encoded.
package com.google.android.gms.internal.measurement;

public interface zzafc {
    byte[] toByteArray();
}
