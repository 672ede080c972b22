package unnamed;

/** What a Dependency's latch is waited on for. */
public final class DependencySubscriber {
}
