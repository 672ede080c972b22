package unnamed;

/** Marks an iterator or collection as read-only (no mutating calls are supported). */
public interface ReadOnlyMarker {
}
