/*
 * A protobuf-lite message with one int field, requestType_. The runtime reaches its behaviour
 * through dispatchMethod, which returns the field schema, new instances, builders, the default
 * instance or the parser by method number.
 */
package unnamed;

/** The photo request part of a Places API call record, a protobuf-lite message. */
public final class PhotoRequestInfo extends GeneratedMessage {
    private static final PhotoRequestInfo DEFAULT_INSTANCE = new PhotoRequestInfo();
    private static volatile MessageParser PARSER;
    private int requestType_;

    static {
        // Registering at class load lets the runtime find the default instance by its class.
        GeneratedMessage.registerDefaultInstance(PhotoRequestInfo.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setRequestType(int value) {
        this.requestType_ = value;
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage argument) {
        // Method numbers are shifted down by one, so case 0 is method 1, and method 2 has no case
        // and throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"requestType_"});
            case 3:
                return new PhotoRequestInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the class with a volatile field makes a single parser
                // even when threads race to ask for it.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (PhotoRequestInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
