package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The observer of a call's responses run on an executor: the call, the future its answer
 * completes, how far it got (state.phase, 4 once answering), futures it still waits on (pending)
 * and events queued for it in order (queue, handed to handleEvent by flush). A failing task marks
 * it cancelled.
 */
public abstract class StreamObserverBase {
    public volatile boolean cancelled;
    public UnaryCallObserver call;
    public ResponseFuture responseFuture;
    public final Progress state = new Progress();
    public final Set<ListenableFuture> pending = ConcurrentHashMap.newKeySet();
    public final Queue<PendingEvent> queue = new ConcurrentLinkedQueue<>();

    /** The call's headers arrived. */
    public abstract void handleMessage(Metadata headers);

    /** One queued event, in the order queued. */
    protected abstract void handleEvent(Object event);

    public final synchronized void flush() {
        PendingEvent next;
        while ((next = queue.poll()) != null) {
            handleEvent(next.event);
        }
    }

    /** How far the call got. */
    public static final class Progress {
        public volatile int phase;
    }
}
