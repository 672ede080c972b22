package unnamed;

/** Records a handled exception with the crash reporter. */
public final class RecordExceptionTask implements Runnable {
    public final CrashCore core;
    public final Throwable throwable;

    public RecordExceptionTask(CrashCore core, Throwable throwable) {
        this.core = core;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        core.record(throwable);
    }
}
