// Stand-in for Google Play services' BasePendingResult: only its per-thread flag (n) that is set
// while a result transformation runs.
package com.google.android.gms.common.api.internal;

public abstract class BasePendingResult {
    public static final ThreadLocal<Boolean> n = new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
            return Boolean.FALSE;
        }
    };
}
