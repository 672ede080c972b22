/*
 * Wraps a MessageNode by passing it to the AbstractNodeWrapper constructor.
 */
package unnamed;

public final class MessageWrapper extends AbstractNodeWrapper {
    public MessageWrapper(MessageNode message) {
        super(message);
    }
}
