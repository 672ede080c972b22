/*
 * Keeps two int fields and answers the message runtime through dispatchMethod, which hands out new
 * instances, builders, the shared default instance, field info and one lazily made parser.
 */
package unnamed;

/** Whether a Places task succeeded, a protobuf-lite message. */
public final class SuccessInfo extends GeneratedMessage {
    private static final SuccessInfo DEFAULT_INSTANCE = new SuccessInfo();
    private static volatile MessageParser PARSER;
    private int kind_ = 0;
    private int successful_ = 0;

    static {
        // The static block puts the default instance on record under this class, where the runtime
        // can look it up.
        GeneratedMessage.registerDefaultInstance(SuccessInfo.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setKind(int kind) {
        this.kind_ = kind;
    }

    public final void setSuccessful(int successful) {
        this.successful_ = successful;
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage messageInfo) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The names must match the declared fields, since the runtime finds the fields by
                // these names.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"kind_", "successful_"});
            case 3:
                return new SuccessInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once into a local, and is
                // read again under the class lock, so racing threads publish only one parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SuccessInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
