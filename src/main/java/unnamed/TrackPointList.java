package unnamed;

/** The track points message of a TrackMessage. */
public abstract class TrackPointList extends GeneratedMessage {
}
