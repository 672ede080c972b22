/*
 * A generated message type with one presence bit field and one FieldValue, which registers its
 * shared default instance with GeneratedMessage when the class loads.
 */
package unnamed;

public final class ProtoMessage5 extends GeneratedMessage {
    private static volatile MessageParser PARSER;
    private static final ProtoMessage5 DEFAULT_INSTANCE = new ProtoMessage5();
    private int bitField0;
    private FieldValue fieldValue;

    static {
        GeneratedMessage.registerDefaultInstance(ProtoMessage5.class, DEFAULT_INSTANCE);
    }

    // Answers the generated-message operations selected by their ordinal.
    @Override
    public final Object dispatchMethod(int operation, GeneratedMessage message) {
        // Cases are zero-based, so operation 1 returns the byte 1 and operation 7 the parser;
        // operation 2 and any number outside 1 to 7 reach default, whose throw null raises
        // NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage5();
            case 4:
                return new InstanceFactory(3, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER lets concurrent callers build and
                // share a single parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage5.class) {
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
