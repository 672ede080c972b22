package unnamed;

import java.util.ArrayDeque;

/** Events waiting for delivery, first in first out. */
public final class PendingPostQueue {
    private final ArrayDeque<PendingPost> queue = new ArrayDeque<>();

    public PendingPostQueue(int type, boolean unused) {
    }

    public synchronized void enqueue(PendingPost pending) {
        queue.add(pending);
    }

    /** The oldest waiting event, or null. */
    public synchronized PendingPost takePending() {
        return queue.poll();
    }
}
