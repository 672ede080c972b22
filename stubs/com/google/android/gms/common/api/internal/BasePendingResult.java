// Stand-in for Google Play services' BasePendingResult: its per-thread flag (n) that is set while a
// result transformation runs, its result (f), and releasing a result that holds resources (zal).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public abstract class BasePendingResult {
    public static final ThreadLocal<Boolean> n = new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
            return Boolean.FALSE;
        }
    };

    public Result f;

    public static void zal(Result result) {
        if (result instanceof Releasable) {
            ((Releasable) result).release();
        }
    }
}
