/*
 * Wraps one optional FieldList, null until set, and answers the message runtime through
 * dispatchMethod with the shared default instance, new instances, builders, the field layout and a
 * lazily made parser.
 */
package unnamed;

/** The fields part of a Places usage event, a protobuf-lite message. */
public final class FieldsInfo extends GeneratedMessage {
    private static final FieldsInfo DEFAULT_INSTANCE = new FieldsInfo();
    private static volatile MessageParser PARSER;
    private FieldList fieldList_ = null;

    static {
        GeneratedMessage.registerDefaultInstance(FieldsInfo.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Replaces any earlier list; passing null returns the field to its initial unset value.
     */
    public final void setFieldList(FieldList fieldList) {
        this.fieldList_ = fieldList;
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage messageInfo) {
        // Codes are one-based: method 3 is case 2 and describes the single field fieldList_, while
        // method 2 has no case.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"fieldList_"});
            case 3:
                return new FieldsInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile parser is checked, then checked again under the class lock, so
                // concurrent first calls still build one parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (FieldsInfo.class) {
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
