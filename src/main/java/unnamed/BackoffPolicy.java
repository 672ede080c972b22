package unnamed;

import java.util.Random;

/**
 * Reconnect backoff (library internal, grpc's exponential backoff policy): nextBackoffNanos()
 * gives the next delay in nanoseconds, starting at one second, growing by 1.6 up to two minutes,
 * with 20% jitter.
 */
public class BackoffPolicy {
    private static final long INITIAL_NANOS = 1_000_000_000L;
    private static final long MAX_NANOS = 120_000_000_000L;
    private final Random random = new Random();
    private long nextBackoffNanos = INITIAL_NANOS;

    public long nextBackoffNanos() {
        long current = nextBackoffNanos;
        nextBackoffNanos = Math.min((long) (current * 1.6), MAX_NANOS);
        double jitter = current * 0.2;
        return current + (long) (jitter * (random.nextDouble() * 2 - 1));
    }
}
