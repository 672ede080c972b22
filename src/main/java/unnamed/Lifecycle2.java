package unnamed;

/** Provides an instance of the dependency graph (a Dagger provider's body). */
public interface Lifecycle2 {
    Object provide();
}
