// Stand-in for Google Play services' TransformedResult (zacs): the transform (a), the handler its
// outcome is posted to (h) and the client it belongs to (g); d() frees a finished result.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultTransform;

import java.lang.ref.Reference;

public class zacs {
    public ResultTransform a;
    public final Handler h;
    public final Reference<GoogleApiClient> g;

    public zacs(ResultTransform a, Handler h, Reference<GoogleApiClient> g) {
        this.a = a;
        this.h = h;
        this.g = g;
    }

    public static void d(Result result) {
        if (result instanceof Releasable) {
            try {
                ((Releasable) result).release();
            } catch (RuntimeException e) {
                Log.w("TransformedResultImpl", "Unable to release " + result, e);
            }
        }
    }
}
