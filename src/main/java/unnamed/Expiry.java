package unnamed;

/** When a token expires, in seconds since the epoch. */
public final class Expiry {
    public final long epochSeconds;

    public Expiry(long epochSeconds) {
        this.epochSeconds = epochSeconds;
    }

    public long getEpochSeconds() {
        return epochSeconds;
    }
}
