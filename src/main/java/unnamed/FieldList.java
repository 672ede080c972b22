/*
 * Holds a growable list of field names and answers the generic message runtime through
 * dispatchMethod, which hands out the one shared default instance, fresh instances, builders, the
 * field layout and a lazily made parser.
 */
package unnamed;

/** The place fields a Places request asked for, a protobuf-lite message. */
public final class FieldList extends GeneratedMessage {
    private static final FieldList DEFAULT_INSTANCE = new FieldList();
    private static volatile MessageParser PARSER;
    private java.util.ArrayList fields_ = new java.util.ArrayList();

    static {
        // Registers the shared instance when the class loads, so the runtime can find it by class.
        GeneratedMessage.registerDefaultInstance(FieldList.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void addField(String field) {
        this.fields_.add(field);
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage messageInfo) {
        // Codes are shifted by one, so method 1 hits case 0 and answers 1, method 7 hits the
        // parser case, and method 2 has no case.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"fields_"});
            case 3:
                return new FieldList();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once, then read again under the class lock, so
                // concurrent first callers still end up with a single parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (FieldList.class) {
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
