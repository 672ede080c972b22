/*
 * A protobuf-lite message with one int field, count_. Builders are made from the shared default
 * instance, and dispatchMethod answers the runtime's numbered requests.
 */
package unnamed;

/** How many results a Places task gave, a protobuf-lite message. */
public final class ResultCount extends GeneratedMessage {
    private static final ResultCount DEFAULT_INSTANCE = new ResultCount();
    private static volatile MessageParser PARSER;
    private int count_ = 0;

    static {
        // The static block registers the default instance at class load, so the runtime can look
        // it up by class.
        GeneratedMessage.registerDefaultInstance(ResultCount.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setCount(int count) {
        this.count_ = count;
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage messageInfo) {
        // The switch uses method minus one, so for example method 7 lands on case 6 and returns
        // the parser.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"count_"});
            case 3:
                return new ResultCount();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, and rereading it under the lock
                // means only one parser is created and shared.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ResultCount.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // throw null raises a NullPointerException for any other method number.
                throw null;
        }
    }
}
