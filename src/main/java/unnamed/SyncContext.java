package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs tasks one at a time, in the order they were queued (grpc's SynchronizationContext):
 * enqueue adds a task, drain runs the queue on the calling thread unless another thread is
 * already draining it.
 */
public final class SyncContext {
    private final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final AtomicReference<Thread> drainingThread = new AtomicReference<>();

    public void enqueue(Runnable task) {
        queue.add(task);
    }

    public void drain() {
        do {
            if (!drainingThread.compareAndSet(null, Thread.currentThread())) {
                return;
            }
            try {
                Runnable task;
                while ((task = queue.poll()) != null) {
                    try {
                        task.run();
                    } catch (Throwable t) {
                        DnsResolver.logger.log(java.util.logging.Level.SEVERE, "Uncaught exception in the SynchronizationContext. Re-thrown.", t);
                        throw t;
                    }
                }
            } finally {
                drainingThread.set(null);
            }
        } while (!queue.isEmpty());
    }

    /** Throws unless the calling thread is the one draining this context. */
    public void checkThread() {
        if (drainingThread.get() != Thread.currentThread()) {
            throw new IllegalStateException("Not called from the SynchronizationContext");
        }
    }

    /** Runs the task in this context after the delay; the handle cancels it. */
    public ScheduledHandle schedule(Runnable task, long delay, TimeUnit unit, ScheduledExecutorService scheduler) {
        ScheduledHandle handle = new ScheduledHandle(task);
        handle.future = scheduler.schedule(() -> {
            enqueue(handle);
            drain();
        }, delay, unit);
        return handle;
    }

    /** A scheduled task of the context. */
    public static final class ScheduledHandle implements Runnable {
        private final Runnable task;
        boolean cancelled;
        boolean done;
        ScheduledFuture<?> future;

        ScheduledHandle(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            if (!cancelled) {
                done = true;
                task.run();
            }
        }

        public void cancel() {
            cancelled = true;
            future.cancel(false);
        }

        public boolean isPending() {
            return !(done || cancelled);
        }
    }
}
