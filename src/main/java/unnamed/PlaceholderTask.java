/*
 * Final subclass of ClientStreamTracerKeys that adds nothing, so all its behavior is inherited.
 */
package unnamed;

public final class PlaceholderTask extends ClientStreamTracerKeys {
}
