package unnamed;

/** The arguments a ListenerChain step runs with. */
public final class ExecutionArgs {
    public final Object source;

    public ExecutionArgs(Object source) {
        this.source = source;
    }
}
