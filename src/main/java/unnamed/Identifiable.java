package unnamed;

/**
 * Marks a type whose instances are told apart by identity.
 */
public interface Identifiable {
}
