/*
 * A generated-style message with two string fields. dispatchMethod returns a different object for
 * each method code. Code 1 returns the byte 1, 3 returns message info built on the default
 * instance, 4 a new message, 5 a builder, 6 the default instance and 7 the parser. Any other code,
 * including 2, reaches throw null, which raises a NullPointerException.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessage {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private String title_ = "";
    private String summary_ = "";

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage arg) {
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                throw null;
                            }
                            // The parser is created lazily with double-checked locking. Because
                            // PARSER is volatile, other threads see a fully built parser, and only
                            // one is ever created.
                            MessageParser messageParser = PARSER;
                            if (messageParser == null) {
                                synchronized (ProtoMessage3.class) {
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
                return new ProtoMessage3();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        return (byte) 1;
    }

    static {
        // The default instance is created and registered once, when the class loads, before any
        // dispatch can return it.
        ProtoMessage3 defaultInstance = new ProtoMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ProtoMessage3.class, defaultInstance);
    }
}
