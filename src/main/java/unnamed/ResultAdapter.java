package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes a task with what a remote service answers. */
public final class ResultAdapter {
    public final TaskCompletionSource source;

    public ResultAdapter(TaskCompletionSource source) {
        this.source = source;
    }

    public void onResult(Object result) {
        source.trySetResult(result);
    }

    public void onFailure(Exception error) {
        source.trySetException(error);
    }
}
