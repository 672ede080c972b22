/*
 * Collects place field names in a list and serves the message runtime through dispatchMethod: the
 * shared default instance, new instances, builders, its field layout and one lazily built parser.
 */
package unnamed;

/** The place fields a Places API call asked for, a protobuf-lite message. */
public final class FieldMaskInfo extends GeneratedMessage {
    private static final FieldMaskInfo DEFAULT_INSTANCE = new FieldMaskInfo();
    private static volatile MessageParser PARSER;
    private java.util.ArrayList fields_ = new java.util.ArrayList();

    static {
        GeneratedMessage.registerDefaultInstance(FieldMaskInfo.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Appends every value after the existing ones, in the given order; duplicates are kept, not
     * merged.
     */
    public final void addAllFields(java.util.List values) {
        this.fields_.addAll(values);
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage argument) {
        // Shifted by one: method 1 maps to case 0 and answers 1, method 7 maps to case 6; method 2
        // and unknown codes reach the default and throw UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"fields_"});
            case 3:
                return new FieldMaskInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once, then again under the class lock, so only the
                // first caller builds the parser and later calls skip the lock.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (FieldMaskInfo.class) {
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
