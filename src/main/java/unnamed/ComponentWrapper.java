/*
 * Passes a GeneratedMessage node straight to AbstractNodeWrapper and adds nothing else.
 */
package unnamed;

public final class ComponentWrapper extends AbstractNodeWrapper {
    public ComponentWrapper(GeneratedMessage node) {
        super(node);
    }
}
