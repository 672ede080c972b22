package unnamed;

/** The message a DynamicProtoMessage embeds. */
public abstract class EmbeddedMessage extends GeneratedMessage {
}
