package unnamed;

/** Marks a collection that cannot be changed. */
public interface ImmutableCollection {
}
