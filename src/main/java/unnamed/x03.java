package unnamed;

/** Library internal: a call context (grpc's Context) that a task runs under. */
public class x03 {
    public final x03 parent;

    public x03(x03 parent) {
        this.parent = parent;
    }
}
