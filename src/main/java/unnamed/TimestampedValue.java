/*
 * Immutable pairing of a long timestamp with an EventDropReason value.
 */
package unnamed;

public final class TimestampedValue {
    public final long timestamp;
    public final EventDropReason value;

    public TimestampedValue(long timestamp, EventDropReason value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
