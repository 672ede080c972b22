/*
 * Marker implementation of NoMethodCallback with no members of its own.
 */
package unnamed;

public final class NoOpCallbackImpl implements NoMethodCallback {
}
