/*
 * Protobuf-style message with counters, two repeated lists and a flag. handleMethod answers the
 * framework's numbered requests for the initialization marker, schema info, new instances,
 * builders, the default instance and the parser.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessage {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int total;
    private ProtobufList items;
    private ProtobufList extraItems;
    private int index;
    private int offset;
    private int limit;
    private int mode;
    private int size;
    private boolean enabled;

    static {
        // Builds the shared default instance and registers it so the framework can look it up by
        // class.
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    public ConfigMessage() {
        // Both lists start as the shared empty list, so a fresh message carries no items in
        // either.
        this.items = ProtobufArrayList.EMPTY_LIST;
        this.extraItems = this.items;
    }

    @Override
    public final Object handleMethod(int method, GeneratedMessage arg1) {
        // Codes are shifted by one, so method 1 maps to case 0; codes without a case, such as 2,
        // reach throw null and fail with a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ConfigEntry.class, "", "", "", "", "", "", "", ConfigEntry.class};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created lazily with double-checked locking, and PARSER is volatile
                // so other threads see the fully built parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw null;
    }
}
