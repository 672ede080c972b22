package unnamed;

public final class TimestampedValue {
    public final long timestamp;
    public final y90 value;

    public TimestampedValue(long timestamp, y90 value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
