/*
 * Passes the location service's status to the request's task: on success the task gets a null
 * result, and otherwise it fails with an ApiException built from the status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzao;
import com.google.android.gms.internal.location.zzu;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes a sleep segment request's task with the status the location service reports. */
public final class SleepRequestCallback implements zzu.StatusCallback {
    public final zzao api;
    public final TaskCompletionSource source;

    public SleepRequestCallback(zzao api, TaskCompletionSource source) {
        this.api = api;
        this.source = source;
    }

    @Override
    public void onResult(Status status) {
        // Only the status decides the outcome, since the result value is always null.
        TaskUtil.setResultOrApiException(status, null, source);
    }
}
