package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Library internal: notes a failure of a task run under a context before it is rethrown. */
public final class ContextFailureLog {
    private static final Logger LOGGER = Logger.getLogger(ContextFailureLog.class.getName());

    private ContextFailureLog() {
    }

    public static void log(Throwable failure) {
        LOGGER.log(Level.FINE, "Task failed under its context", failure);
    }
}
