package unnamed;

/** Library internal: a call context (grpc's Context) that a task runs under. */
public class CallContext {
    public final CallContext parent;

    public CallContext(CallContext parent) {
        this.parent = parent;
    }
}
