package unnamed;

/** A callback with no methods of its own; NoOpCallbackImpl is one. */
public interface NoMethodCallback {
}
