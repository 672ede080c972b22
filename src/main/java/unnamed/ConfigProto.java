/*
 * A message type with a bit field and four boolean flags. Its default instance is registered when
 * the class loads. dispatchMethod answers numbered requests from GeneratedMessage: the
 * initialization byte, the field layout, a new instance, a builder, the default instance or the
 * parser.
 */
package unnamed;

public final class ConfigProto extends GeneratedMessage {
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();
    private int bitField0;
    private boolean useCache;
    private boolean allowRetry;
    private boolean autoSave;
    private boolean strictMode;
    private static volatile MessageParser parser;

    static {
        // This registration runs once, when the class is initialised.
        GeneratedMessage.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage other) {
        // Cases are keyed by method minus one, so method 1 reaches case 0. Any value without a
        // case, method 2 included, falls to default.
        switch (method - 1) {
            case 0:
                // The value 1 is returned as a byte.
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", "", "", ""};
                ConfigProto instance = DEFAULT_INSTANCE;
                // This builds the layout descriptor from the default instance.
                return new RawMessageInfo(instance, "", objects);
            }
            case 3:
                return new ConfigProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The parser is built lazily with double-checked locking. The field is volatile,
                // so a thread that sees it set also sees the whole parser, and only one parser is
                // ever stored.
                MessageParser parser = ConfigProto.parser;
                if (parser == null) {
                    synchronized (ConfigProto.class) {
                        parser = ConfigProto.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            ConfigProto.parser = parser;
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
