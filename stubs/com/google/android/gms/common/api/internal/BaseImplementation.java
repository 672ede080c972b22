// Stand-in for Google Play services' BaseImplementation: only its ResultHolder, which receives the
// result (or the failure status) of a call to the Play services host.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public class BaseImplementation {
    public interface ResultHolder<R> {
        void setResult(R result);

        void setFailedResult(Status status);
    }
}
