package unnamed;

/** A future completed later by its owner: set, setException or cancel. */
public final class DeferredResult extends TrustedFluentFuture {
}
