package unnamed;

/**
 * A FIT time: whole seconds since 1989-12-31 00:00 UTC.
 */
public final class Timestamp {
    public final long seconds;

    public Timestamp(long seconds) {
        this.seconds = seconds;
    }
}
