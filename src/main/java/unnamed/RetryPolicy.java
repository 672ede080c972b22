/*
 * An immutable holder of retry settings; the constructor stores each argument as given, without
 * checks.
 */
package unnamed;

import java.util.Set;

/** How a call is retried: attempts, backoff and the status codes worth retrying. */
public final class RetryPolicy {
    public final int maxAttempts;
    /**
     * Backoff values are in nanoseconds.
     */
    public final long initialBackoffNanos;
    public final long maxBackoffNanos;
    public final double backoffMultiplier;
    /**
     * The set is kept by reference, so later changes to it show through here.
     */
    public final Set<StatusCode> retryableCodes;

    public RetryPolicy(int maxAttempts, long initialBackoffNanos, long maxBackoffNanos, double backoffMultiplier, Set<StatusCode> retryableCodes) {
        this.maxAttempts = maxAttempts;
        this.initialBackoffNanos = initialBackoffNanos;
        this.maxBackoffNanos = maxBackoffNanos;
        this.backoffMultiplier = backoffMultiplier;
        this.retryableCodes = retryableCodes;
    }
}
