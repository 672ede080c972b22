package unnamed;

import java.util.Set;

/** How a call is hedged: attempts, the delay between them and the codes that do not end hedging. */
public final class HedgingPolicy {
    public final int maxAttempts;
    public final long delayNanos;
    public final Set<StatusCode> nonFatalCodes;

    public HedgingPolicy(int maxAttempts, long delayNanos, Set<StatusCode> nonFatalCodes) {
        this.maxAttempts = maxAttempts;
        this.delayNanos = delayNanos;
        this.nonFatalCodes = nonFatalCodes;
    }
}
