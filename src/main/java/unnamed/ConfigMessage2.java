/*
 * A message type with three ConfigField references and a bit field. The class initializer creates
 * and registers a single default instance. The base class then calls dispatchMethod with an
 * integer code to get metadata, a new instance, a MessageBuilder, the default instance or a shared
 * parser.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessage {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private ConfigField primaryConfig;
    private ConfigField secondaryConfig;
    private ConfigField tertiaryConfig;

    static {
        ConfigMessage2 defaultInstance = new ConfigMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ConfigMessage2.class, defaultInstance);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dispatchMethod(int i, GeneratedMessage generatedMessage) {
        // After subtracting one, 0 returns byte 1, 2 field info, 3 a new instance, 4 a builder, 5
        // the default instance and 6 the parser; an input of 2 (i2 = 1) or any out-of-range code
        // reaches throw null and raises NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        if (i2 != 6) {
                            throw null;
                        }
                        // The parser is created lazily, at most once; it is volatile and checked
                        // again under the class lock so racing threads all get the same object.
                        MessageParser messageParser = PARSER;
                        if (messageParser == null) {
                            synchronized (ConfigMessage2.class) {
                                messageParser = PARSER;
                                if (messageParser == null) {
                                    messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                    PARSER = messageParser;
                                }
                            }
                        }
                        return messageParser;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new ConfigMessage2();
        }
        // Four entries, one for each of the bit field and the three config fields.
        Object[] objArr = {"", "", "", ""};
        ConfigMessage2 defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "", objArr);
    }
}
