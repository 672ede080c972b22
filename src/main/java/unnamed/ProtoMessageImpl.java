/*
 * A lite message driven by one dispatch method. The default instance is registered with
 * LiteMessage when the class loads. Each operation code returns the matching object, and the
 * parser is built once on first request.
 */
package unnamed;

public final class ProtoMessageImpl extends LiteMessage {
    private static final ProtoMessageImpl DEFAULT_INSTANCE = new ProtoMessageImpl();
    private static volatile MessageParser PARSER;
    private int bitField0;
    private FieldList fieldA = EmptyFieldList.EMPTY;
    /**
     * Initializers run in order, so all three lists start as the same EmptyFieldList.EMPTY.
     */
    private FieldList fieldB = fieldA;
    private FieldList fieldC = fieldB;
    private int flags;

    static {
        LiteMessage.registerDefaultInstance(ProtoMessageImpl.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i, LiteMessage lite) {
        // Cases test i - 1: i = 1 gives byte 1, 3 the message info, 4 a new instance, 5 a builder,
        // 6 the default instance, and 7 the parser; any other i, 2 included, throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objects = {"", "", "", "", EntryMessage.class, "", ItemMessage.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new ProtoMessageImpl();

            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // Double-checked on a volatile field under the class lock, so at most one
                // DefaultInstanceParser is stored and shared.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessageImpl.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceParser sequentialParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = sequentialParser;
                            parser = sequentialParser;
                        }
                    }
                }
                return parser;

            default:
                throw null;
        }
    }
}
