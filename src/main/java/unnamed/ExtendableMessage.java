package unnamed;

/** A protobuf-lite style message that also carries extension fields. */
public abstract class ExtendableMessage extends GeneratedMessage {
    public FieldSet extensions = FieldSet.EMPTY;
}
