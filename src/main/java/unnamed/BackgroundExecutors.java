/*
 * Builds the background scheduler: a four-thread scheduled pool whose threads come from
 * NamedThreadFactory over the platform default factory, named from a pattern with a counter
 * starting at 0 and given priority 10.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public abstract class BackgroundExecutors implements ExecutorProvider {

    public static ExecutorHolder2 create() {
        Locale locale = Locale.ROOT;
        Integer priority = 10;
        ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
        AtomicLong atomicLong = new AtomicLong(0);
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(4, new NamedThreadFactory(defaultThreadFactory, "Maps Platform Background-%d", atomicLong, null, priority));
        // The pool is returned as it is when it already implements ExecutorHolder2; otherwise it
        // is wrapped in ScheduledExecutorWrapper.
        if (newScheduledThreadPool instanceof ExecutorHolder2) {
            return (ExecutorHolder2) newScheduledThreadPool;
        }
        return new ScheduledExecutorWrapper(newScheduledThreadPool);
    }
}
