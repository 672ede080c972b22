/*
 * A context element that serves as its own key, shared as INSTANCE. Lookup, removal and
 * combination go to ContextElements helpers. fold applies the operation once, to the initial value
 * and this element.
 */
package unnamed;

public final class SingletonContextElement implements ContextElement, ContextKey {
    public static final SingletonContextElement INSTANCE = new SingletonContextElement();

    @Override
    public final ContextNode minusKey(ContextKey contextKey) {
        return ContextElements.minusKey(this, contextKey);
    }

    @Override
    public final Object fold(Object initial, Operation operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextNode plus(ContextNode contextNode) {
        return ContextElements.plus(this, contextNode);
    }

    @Override
    public final ContextElement get(ContextKey contextKey) {
        return ContextElements.get(this, contextKey);
    }

    @Override // unnamed.ContextElement
    public final ContextKey getKey() {
        return this;
    }
}
