package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app's work off the main thread. Tasks with an id (Task) can be delayed and cancelled
 * together by id; a serial id runs its tasks one after another.
 */
public final class BackgroundExecutor {
    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    public static final ScheduledExecutorService scheduler =
            Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors());

    /** Tasks with an id that have not finished yet. */
    public static final List<Task> TASKS = new ArrayList<>();

    private BackgroundExecutor() {
    }

    /**
     * A unit of work with an optional id (for cancelAll), a delay in ms and an optional serial
     * name (tasks of one serial run one at a time, in order).
     */
    public abstract static class Task implements Runnable {
        public String id;
        public long remainingDelay;
        public long targetTimeMillis;
        public String serial;
        public boolean executionAsked;
        public Future<?> future;
        public final java.util.concurrent.atomic.AtomicBoolean managed = new java.util.concurrent.atomic.AtomicBoolean();

        public Task() {
        }

        public Task(String id, long delay, String serial) {
            if (!"".equals(id)) {
                this.id = id;
            }
            if (delay > 0) {
                this.remainingDelay = delay;
                this.targetTimeMillis = System.currentTimeMillis() + delay;
            }
            if (!"".equals(serial)) {
                this.serial = serial;
            }
        }

        /** The task's own work. */
        public abstract void execute();

        @Override
        public void run() {
            if (managed.getAndSet(true)) {
                return;
            }
            try {
                execute();
            } finally {
                postExecute(this);
            }
        }
    }

    public static Future<?> directExecute(Runnable runnable, long delay) {
        if (delay > 0) {
            return scheduler.schedule(runnable, delay, TimeUnit.MILLISECONDS);
        }
        return scheduler.submit(runnable);
    }

    /** Runs a plain runnable, or schedules a Task after its delay, honouring its serial. */
    public static synchronized void execute(Runnable runnable) {
        if (!(runnable instanceof Task)) {
            directExecute(runnable, 0L);
            return;
        }
        Task task = (Task) runnable;
        if (task.id != null || task.serial != null) {
            TASKS.add(task);
        }
        if (task.serial == null || !hasSerialRunning(task.serial)) {
            task.executionAsked = true;
            task.future = directExecute(task, task.remainingDelay);
        }
    }

    /** Runs a runnable after delayMillis. */
    public static void executeDelayed(long delayMillis, Runnable runnable) {
        directExecute(runnable, delayMillis);
    }

    /** Runs a runnable and returns its future. */
    public static Future<?> submit(Runnable runnable) {
        return directExecute(runnable, 0L);
    }

    private static boolean hasSerialRunning(String serial) {
        for (Task task : TASKS) {
            if (task.executionAsked && serial.equals(task.serial)) {
                return true;
            }
        }
        return false;
    }

    private static Task takeNextSerial(String serial) {
        for (Task task : TASKS) {
            if (serial.equals(task.serial) && !task.executionAsked) {
                return task;
            }
        }
        return null;
    }

    private static synchronized void postExecute(Task finished) {
        if (finished.id == null && finished.serial == null) {
            return;
        }
        TASKS.remove(finished);
        if (finished.serial != null) {
            Task next = takeNextSerial(finished.serial);
            if (next != null) {
                if (next.remainingDelay != 0) {
                    next.remainingDelay = Math.max(0L, next.targetTimeMillis - System.currentTimeMillis());
                }
                next.executionAsked = true;
                next.future = directExecute(next, next.remainingDelay);
            }
        }
    }

    /**
     * Cancels every task with this id: pending ones are dropped, started ones are interrupted
     * when mayInterruptIfRunning.
     */
    public static synchronized void cancelAll(String id, boolean mayInterruptIfRunning) {
        Iterator<Task> iterator = TASKS.iterator();
        while (iterator.hasNext()) {
            Task task = iterator.next();
            if (id.equals(task.id)) {
                if (task.future != null) {
                    task.future.cancel(mayInterruptIfRunning);
                    if (!task.managed.getAndSet(true)) {
                        iterator.remove();
                        postExecute(task);
                    }
                } else if (task.executionAsked) {
                    // Asked but not yet scheduled: nothing to cancel.
                } else {
                    iterator.remove();
                }
            }
        }
    }

    /** Throws when called on the main thread: the caller must run in the background. */
    public static void assertOnBackground() {
        if (Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Method invocation is expected from a background thread, but it was "
                    + Thread.currentThread().getName());
        }
    }
}
