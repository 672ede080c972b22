package unnamed;

/** The repeated message of a FloatPairMessage. */
public abstract class NestedMessage extends GeneratedMessage {
}
