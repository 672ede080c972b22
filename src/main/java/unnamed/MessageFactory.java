package unnamed;

/** Tells which message classes it knows and gives their schema (protobuf's MessageInfoFactory). */
public interface MessageFactory {
    boolean isSupported(Class cls);

    MessageSchema schemaFor(Class cls);
}
