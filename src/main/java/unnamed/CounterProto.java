/*
 * A message holding a bit field, an int count and a long millisecond timestamp. Its default
 * instance is registered at class load. dispatchMethod maps the shifted request number to the
 * initialization byte, the layout info, a new message, a builder, the default instance or a
 * parser.
 */
package unnamed;

public final class CounterProto extends GeneratedMessage {
    private static final CounterProto DEFAULT_INSTANCE = new CounterProto();
    private int bitField0;
    private int count;
    private long timestampMillis;
    private static volatile MessageParser parser;

    static {
        GeneratedMessage.registerDefaultInstance(CounterProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage other) {
        // The request number is shifted down by one before the switch. Values with no case, such
        // as method 2, reach default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", ""};
                CounterProto instance = DEFAULT_INSTANCE;
                // This layout info refers to the shared default instance.
                return new RawMessageInfo(instance, "", objects);
            }
            case 3:
                // This returns a new empty message.
                return new CounterProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The first caller creates the parser under the class lock. Later callers read the
                // volatile field without locking.
                MessageParser parser = CounterProto.parser;
                if (parser == null) {
                    synchronized (CounterProto.class) {
                        parser = CounterProto.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            CounterProto.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }
}
