package unnamed;

public final class MessageBuilder extends AbstractNodeWrapper {
    public MessageBuilder(ProtoMessage message) {
        super(message);
    }
}
