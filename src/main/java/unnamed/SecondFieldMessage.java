package unnamed;

/** The second message field of a DetailsMessage. */
public abstract class SecondFieldMessage extends GeneratedMessage {
}
