// Stand-in for a Play Services measurement internal (zzxa): wraps a function so it runs in the caller's
// trace; there is no tracing here, so the function is returned as it is.
package com.google.android.gms.internal.measurement;

import com.google.common.util.concurrent.AsyncFunction;

public final class zzxa {
    private zzxa() {
    }

    public static AsyncFunction zzc(AsyncFunction function) {
        return function;
    }
}
