// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzc (obfuscated name):
// the billing client's log and its request-parameter helper. Only the members the app's classes call.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class zzc {
    private zzc() {
    }

    /** Puts the client's identity into a request bundle for the store service. */
    public static void zzc(Bundle bundle, String libraryVersion, String sessionToken, long timeoutMs) {
        bundle.putString("playBillingLibraryVersion", libraryVersion);
        bundle.putString("sessionToken", sessionToken);
        bundle.putLong("timeoutMs", timeoutMs);
    }

    /** Logs a step at verbose level. */
    public static void zzm(String tag, String message) {
        Log.v(tag, message);
    }

    /** Logs a warning. */
    public static void zzn(String tag, String message) {
        Log.w(tag, message);
    }

    /** Logs a warning with its cause. */
    public static void zzo(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
