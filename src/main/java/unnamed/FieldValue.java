package unnamed;

/** The message ProtoMessage5 holds. */
public abstract class FieldValue extends GeneratedMessage {
}
