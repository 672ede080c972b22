package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Records on the backend how long a Places request took, then passes its answer on. */
public final class LatencyRecorder implements Continuation {
    public final PlacesBackend backend;
    public final long startedAt;
    public final int kind;

    public LatencyRecorder(PlacesBackend backend, long startedAt, int kind) {
        this.backend = backend;
        this.startedAt = startedAt;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        backend.recordLatency(startedAt);
        return task.getResult();
    }
}
