/*
 * Holds the listener, executor, scheduler and stopwatch for a task, along with a pending future, a
 * last fire time and a scheduled flag; only the constructor has code, and it starts the stopwatch.
 */
package unnamed;

import com.google.common.base.Stopwatch;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class DebouncedTask {
    public final Executor executor;
    public final Stopwatch timeSource;
    public final DispatchTask listener;
    public final ScheduledExecutorService scheduler;
    public ScheduledFuture pendingFuture;
    public long lastFireTime;
    public boolean scheduled;

    public DebouncedTask(DispatchTask listener, Executor executor, ScheduledExecutorService scheduler, Stopwatch timeSource) {
        this.listener = listener;
        this.executor = executor;
        this.scheduler = scheduler;
        this.timeSource = timeSource;
        // Guava's Stopwatch.start throws IllegalStateException if the given stopwatch is already
        // running, so callers must pass a stopped one.
        timeSource.start();
    }
}
