package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The upload runtime's scheduler: on its executor it keeps each event under its transport context
 * until an upload takes them, asks the work scheduler for that upload and then tells the sender.
 */
public final class EventStore {
    private final Map<EventCallback, List<UploadTask>> pending = new LinkedHashMap<>();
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
                    List<UploadTask> events = pending.get(context);
                    if (events == null) {
                        events = new ArrayList<>();
                        pending.put(context, events);
                    }
                    events.add(event);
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
            return new ArrayList<>(pending.keySet());
        }
    }
}
