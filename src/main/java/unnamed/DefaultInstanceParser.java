package unnamed;

/** The parser of a message type, made from its default instance. */
public final class DefaultInstanceParser implements MessageParser {
    public final GeneratedMessage defaultInstance;

    public DefaultInstanceParser(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
