package unnamed;

/** The first message field of a DetailsMessage. */
public abstract class FirstFieldMessage extends GeneratedMessage {
}
