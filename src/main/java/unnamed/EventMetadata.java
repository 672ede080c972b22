/*
 * Immutable value holder that pairs a session id and a timestamp with a map of extra custom keys,
 * with equality, hashing and text form covering all three.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class EventMetadata {
    public final String sessionId;
    public final long timestamp;
    public final Map additionalCustomKeys;

    public EventMetadata(String sessionId, long timestamp, Map additionalCustomKeys) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.additionalCustomKeys = additionalCustomKeys;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventMetadata)) {
            return false;
        }
        EventMetadata otherEventMetadata = (EventMetadata) other;
        // sessionId is dereferenced directly, so a null sessionId throws here, while
        // Intrinsics.areEqual lets two null maps compare equal.
        return this.sessionId.equals(otherEventMetadata.sessionId) && this.timestamp == otherEventMetadata.timestamp && Intrinsics.areEqual(this.additionalCustomKeys, otherEventMetadata.additionalCustomKeys);
    }

    public final int hashCode() {
        // Adds the map's hash to a value that StringBuilderHelper.mixHash builds from the session
        // id hash times 31 and the timestamp; a null map or session id throws.
        return this.additionalCustomKeys.hashCode() + (StringBuilderHelper.mixHash(this.sessionId.hashCode() * 31, 31, this.timestamp));
    }

    public final String toString() {
        return "EventMetadata(sessionId=" + this.sessionId + ", timestamp=" + this.timestamp + ", additionalCustomKeys=" + this.additionalCustomKeys + ")";
    }
}
