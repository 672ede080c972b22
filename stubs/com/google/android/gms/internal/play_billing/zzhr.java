// Stand-in for a Play Billing internal (zzhr): a message that can be encoded.
package com.google.android.gms.internal.play_billing;

public interface zzhr {
    byte[] toByteArray();
}
