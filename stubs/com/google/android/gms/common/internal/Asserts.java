// Stand-in for Google Play services' Asserts: thread checks.
package com.google.android.gms.common.internal;

import android.os.Looper;

public final class Asserts {
    private Asserts() {
    }

    public static void checkNotMainThread(String message) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
