package unnamed;

/** Supplies an instance (a provider in the dependency graphs of the library code). */
public interface Provider2 {
    Object get();
}
