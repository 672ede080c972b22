package unnamed;

/** How fast reports may be uploaded: per-minute rate, backoff base and throttle step in seconds. */
public final class RateConfig {
    public final double rate;
    public final double burst;
    public final long intervalSeconds;

    public RateConfig(double rate, double burst, long intervalSeconds) {
        this.rate = rate;
        this.burst = burst;
        this.intervalSeconds = intervalSeconds;
    }
}
