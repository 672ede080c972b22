package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Limits retries across calls: tokens (three decimals, times 1000) are spent by failures and
 * returned by successes; below the threshold nothing is retried.
 */
public final class RetryThrottle {
    public final int maxTokens;
    public final int threshold;
    public final int tokenRatio;
    public final AtomicInteger tokenCount;

    public RetryThrottle(float maxTokens, float tokenRatio) {
        this.tokenRatio = (int) (tokenRatio * 1000);
        this.maxTokens = (int) (maxTokens * 1000);
        this.threshold = this.maxTokens / 2;
        this.tokenCount = new AtomicInteger(this.maxTokens);
    }

    /** Spends a token; true while retries are still allowed afterwards. */
    public boolean recordFailure() {
        while (true) {
            int current = tokenCount.get();
            if (current == 0) {
                return false;
            }
            int next = Math.max(current - 1000, 0);
            if (tokenCount.compareAndSet(current, next)) {
                return next > threshold;
            }
        }
    }
}
