// Stand-in for SafeDK's instrumentation logger (com.safedk.android.utils.Logger): writes the line to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private static final String TAG = "SafeDK";

    private Logger() {
    }

    public static int d(String message) {
        return Log.d(TAG, message);
    }
}
