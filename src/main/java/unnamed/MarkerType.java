package unnamed;

/**
 * Marker interface that adds no members of its own to Identifiable.
 */
public interface MarkerType extends Identifiable {
}
