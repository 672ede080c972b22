package unnamed;

/** The metadata message of a TrackMessage. */
public abstract class TrackMetadata extends GeneratedMessage {
}
