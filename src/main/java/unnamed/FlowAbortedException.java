package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowAbortedException extends CancellationException {
    public final transient Object owner;

    public FlowAbortedException(FlowCollector owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // Used for control flow only, so no stack trace is recorded
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
