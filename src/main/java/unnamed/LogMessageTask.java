/*
 * Captures an elapsed time and a message at construction and passes both to CrashCore.log when
 * run, on whichever thread or executor runs the task.
 */
package unnamed;

/** Writes one line to the crash reporter's log. */
public final class LogMessageTask implements Runnable {
    public final CrashCore core;
    public final long elapsedMillis;
    public final String message;

    public LogMessageTask(CrashCore core, long elapsedMillis, String message) {
        this.core = core;
        this.elapsedMillis = elapsedMillis;
        this.message = message;
    }

    @Override
    public void run() {
        core.log(elapsedMillis, message);
    }
}
