package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes a task from the status a Play services call answers with: null on success, else the failure. */
public final class TaskResultHolder implements BaseImplementation.ResultHolder<Status> {
    public final TaskCompletionSource source;

    public TaskResultHolder(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public void setResult(Status status) {
        TaskUtil.setResultOrApiException(status, null, source);
    }

    @Override
    public void setFailedResult(Status status) {
        source.setException(new ApiException(status));
    }
}
