// Stand-in for Google Play services' StatusCallback: hands the status a location service call
// answers with on to the call's result holder.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzu;

public class StatusCallback implements zzu.StatusCallback {
    private final BaseImplementation.ResultHolder<Status> resultHolder;

    public StatusCallback(BaseImplementation.ResultHolder<Status> resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public void onResult(Status status) {
        resultHolder.setResult(status);
    }
}
