package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The upload runtime's scheduler: on its executor it notes each event's transport context as
 * waiting, asks the work scheduler for that upload and then tells the sender.
 */
public final class EventStore {
    private final Set<EventCallback> pending = new LinkedHashSet<>();
    public final Executor executor;
    public final DatabaseHolder workScheduler;

    public EventStore(Executor executor, DatabaseHolder workScheduler) {
        this.executor = executor;
        this.workScheduler = workScheduler;
    }

    public void schedule(EventCallback context, UploadTask event, SubmitCallback callback) {
        executor.execute(() -> {
            try {
                synchronized (pending) {
                    pending.add(context);
                }
                workScheduler.schedule(context, 1);
            } catch (RuntimeException e) {
                if (callback != null) {
                    callback.onSchedule(e);
                }
                return;
            }
            if (callback != null) {
                callback.onSchedule(null);
            }
        });
    }

    /** The contexts that have events waiting. */
    public List<EventCallback> activeContexts() {
        synchronized (pending) {
            return new ArrayList<>(pending);
        }
    }
}
