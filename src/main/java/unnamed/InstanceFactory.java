/*
 * Wraps a GeneratedMessage and changes how it is built and copied when kind is 0. In that case the
 * wrapped instance must be an ExtendableMessage, and its extensions are handled alongside the
 * superclass work. Building freezes the extension set first. Copy-on-write replaces the extension
 * set after the superclass copy. Any other kind defers entirely to AbstractNodeWrapper.
 */
package unnamed;

public final class InstanceFactory extends AbstractNodeWrapper {

    public final int kind;

    public InstanceFactory(int kind, GeneratedMessage message) {
        super(message);
        this.kind = kind;
    }

    @Override
    public GeneratedMessage buildPartial() {
        switch (this.kind) {
            case 0: 
                ExtendableMessage message = (ExtendableMessage) this.instance;
                // An instance that is no longer mutable is returned unchanged, so its extensions
                // are not made immutable a second time.
                if (!message.isMutable()) {
                    return message;
                }
                // Extensions are made immutable before the superclass builds, so the message it
                // returns carries a frozen extension set.
                message.extensions.makeImmutable();
                return (ExtendableMessage) super.buildPartial();
            default: 
                return super.buildPartial();
        }
    }

    @Override
    public GeneratedMessage buildPartialMessage() {
        switch (this.kind) {
            case 0: 
                ExtendableMessage message = (ExtendableMessage) this.instance;
                if (!message.isMutable()) {
                    return message;
                }
                message.extensions.makeImmutable();
                // Kind 0 delegates to super.buildPartial, the same path buildPartial takes above,
                // rather than super.buildPartialMessage.
                return (ExtendableMessage) super.buildPartial();
            default: 
                return super.buildPartialMessage();
        }
    }

    @Override
    public void copyOnWriteInternal() {
        switch (this.kind) {
            case 0: 
                // The superclass copy runs first, and only then is the instance's extensions field
                // read and replaced.
                super.copyOnWriteInternal();
                ExtendableMessage message = (ExtendableMessage) this.instance;
                // The comparison is by identity, so the shared FieldSet.EMPTY is left in place,
                // and any other extension set is replaced by the result of its clone().
                if (message.extensions != FieldSet.EMPTY) {
                    message.extensions = message.extensions.clone();
                    return;
                }
                return;
            default: 
                super.copyOnWriteInternal();
                return;
        }
    }
}
