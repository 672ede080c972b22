// Stand-in for Google Play services' TaskUtil: completes a task from a call's status, with the result
// when the status is a success and with an ApiException otherwise.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskUtil {
    private TaskUtil() {
    }

    public static void setResultOrApiException(Status status, Object result, TaskCompletionSource source) {
        if (status.isSuccess()) {
            source.setResult(result);
        } else {
            source.setException(new ApiException(status));
        }
    }

    public static void setResultOrApiException(Status status, Object result, TaskCompletionSource source, ApiMetadata metadata) {
        setResultOrApiException(status, result, source);
    }
}
