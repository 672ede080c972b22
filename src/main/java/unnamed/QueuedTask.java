package unnamed;

import java.util.List;

/**
 * A task waiting in a queue, by kind. A point lookup (the reverse-geocoding queue drained by
 * ReverseGeocodeTask) holds its points and can be cancelled while it waits.
 */
public class QueuedTask implements Runnable {
    public final int kind;
    public final Object owner;
    public List points;
    public volatile boolean cancelled;

    public QueuedTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** A lookup of these points (LatLngEle). */
    public QueuedTask(List points) {
        this(0, null);
        this.points = points;
    }

    public void cancel() {
        cancelled = true;
    }

    /** How often the queue handed this task to its executor (PendingTaskQueue.drainQueue). */
    public int attempts;

    /** Runs the queued work (the owner, a Runnable) unless the task was cancelled while it waited. */
    public void execute() {
        if (!cancelled) {
            ((Runnable) owner).run();
        }
    }

    /** Run by the executor the queue hands it to (PendingTaskQueue.drainQueue). */
    @Override
    public void run() {
        execute();
    }

    /** The executor refused the task: it will not run, so it is cancelled. */
    public void onRejected() {
        cancel();
    }
}
