/*
 * Wraps a ProtoMessage by passing it to AbstractNodeWrapper's constructor.
 */
package unnamed;

public final class MessageWrapper extends AbstractNodeWrapper {
    public MessageWrapper(ProtoMessage c) {
        super(c);
    }

}
