/*
 * Sets the method on the wrapped ApiCall, calling copyOnWrite before each change.
 */
package unnamed;

/** Builder of an ApiCall. */
public final class ApiCallBuilder extends AbstractNodeWrapper {
    public ApiCallBuilder(GeneratedMessage message) {
        super(message);
    }

    public final void setApiMethod(int value) {
        copyOnWrite();
        ((ApiCall) instance).setApiMethod(value);
    }
}
