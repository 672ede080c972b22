/*
 * A protobuf-lite style message holding an int flags_ and a String name_. Every generated
 * operation is reached through dispatchMethod by number. One shared default instance is registered
 * when the class loads and is the template for builders, parsers and new copies.
 */
package unnamed;

public final class AppInfoProto extends GeneratedMessage {
    /**
     * Built lazily on first request in dispatchMethod; volatile, so a thread that sees it non-null
     * also sees a fully built parser.
     */
    private static volatile MessageParser PARSER;
    private static final AppInfoProto DEFAULT_INSTANCE = new AppInfoProto();
    private int bitField0_;
    private int flags_;
    private String name_ = "";

    static {
        GeneratedMessage.registerDefaultInstance(AppInfoProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage messageInfo) {
        // The operation number is shifted down by one, so method 1 reaches case 0; numbers with no
        // case fall to default, which throws a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new AppInfoProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (AppInfoProto.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
