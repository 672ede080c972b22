/*
 * Builder wrapper for a GeneratedMessage whose behaviour comes from AbstractNodeWrapper.
 */
package unnamed;

public final class MessageBuilder extends AbstractNodeWrapper {
    public MessageBuilder(GeneratedMessage message) {
        super(message);
    }
}
