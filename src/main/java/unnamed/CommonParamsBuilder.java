/*
 * Builds a CommonParams by setting fields on the message instance it holds.
 */
package unnamed;

/** Builder of a CommonParams. */
public final class CommonParamsBuilder extends AbstractNodeWrapper {
    public CommonParamsBuilder(GeneratedMessage message) {
        super(message);
    }

    public final void setRequestType(int value) {
        // copyOnWrite runs first, so the write lands on the builder's own copy.
        copyOnWrite();
        ((CommonParams) instance).setRequestType(value);
    }
}
