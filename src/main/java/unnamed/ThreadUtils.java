package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** Thread helpers. */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    /** Daemon threads named by the format, numbered from 0 ("grpc-shared-destroyer-%d"). */
    public static ThreadFactory named(String format) {
        AtomicLong count = new AtomicLong();
        return runnable -> {
            Thread thread = new Thread(runnable, String.format(format, count.getAndIncrement()));
            thread.setDaemon(true);
            return thread;
        };
    }
}
