package unnamed;

/**
 * A small provider of the upload runtime by kind: kind 20 is the wall clock (event times); get()
 * supplies the upload scheduling configuration, built once on this clock.
 */
public final class LazyHolder implements Clock, Provider2 {
    public final int kind;
    private JobConfig config;

    public LazyHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public long getTimestamp() {
        return System.currentTimeMillis();
    }

    @Override
    public synchronized Object get() {
        if (config == null) {
            config = new JobConfig(this);
        }
        return config;
    }
}
