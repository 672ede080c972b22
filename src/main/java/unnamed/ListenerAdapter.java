package unnamed;

import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes a task when a remote service has registered the listener. */
public final class ListenerAdapter {
    public final zzkk listener;
    public final TaskCompletionSource source;

    public ListenerAdapter(zzkk listener, TaskCompletionSource source) {
        this.listener = listener;
        this.source = source;
    }

    public void onRegistered() {
        source.trySetResult(null);
    }
}
