package unnamed;

/**
 * Marks a type as a marker.
 */
public interface BaseMarker {
}
