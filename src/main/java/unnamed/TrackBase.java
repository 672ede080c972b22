package unnamed;

/**
 * Base of the track types.
 */
public abstract class TrackBase {
}
