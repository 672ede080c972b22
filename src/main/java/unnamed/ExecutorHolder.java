package unnamed;

/**
 * Merged holder of an executor role; the kind names the pool.
 */
public final class ExecutorHolder {
    public final int kind;
    public Object executor;

    public ExecutorHolder(int kind) {
        this.kind = kind;
    }
}
