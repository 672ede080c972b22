package unnamed;

import java.util.ArrayDeque;
import java.util.function.Supplier;
import java.util.logging.Logger;

/**
 * An executor's queue drained by one worker at a time (SerialTask kind 11): the queue, its state
 * (1 idle, 2 queuing, 3 queued, 4 running), how many drains ran, and its logger.
 */
public final class SerialExecutor {
    public static final Supplier<Logger> logger = () -> Logger.getLogger(SerialExecutor.class.getName());

    public final ArrayDeque queue = new ArrayDeque();
    public int runState = 1;
    public long runCount;
}
