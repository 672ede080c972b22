/*
 * A protobuf-style message with two string fields, name and value, both empty by default. A single
 * default instance is registered when the class loads and returned by getDefaultInstance.
 * dispatchMethod supplies new instances, builders, schema info and a shared parser to the message
 * runtime.
 */
package unnamed;

public final class VersionedText extends GeneratedMessage {
    private static final VersionedText DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private String name_ = "";
    private String value_ = "";

    static {
        VersionedText text = new VersionedText();
        DEFAULT_INSTANCE = text;
        ProtoMessage.registerDefaultInstance(VersionedText.class, text);
    }

    public static VersionedText getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the requested operation: initialization check, schema info, new instance,
    // builder, default instance or parser
    @Override
    public final Object dispatchMethod(int i, GeneratedMessage message) {
        // Operation codes: 1 returns 1 for the initialization check, 3 gives schema info, 4 a new
        // instance, 5 a builder, 6 the default instance and 7 the parser.
        int op = i - 1;
        if (op != 0) {
            if (op != 2) {
                if (op != 3) {
                    if (op != 4) {
                        if (op != 5) {
                            if (op != 6) {
                                throw null;
                            }
                            MessageParser messageParser = parser;
                            // The parser is made once under the class lock. Rereading the volatile
                            // field inside the lock stops two threads from each creating one.
                            if (messageParser == null) {
                                synchronized (VersionedText.class) {
                                    messageParser = parser;
                                    if (messageParser == null) {
                                        messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                        parser = messageParser;
                                    }
                                }
                            }
                            return messageParser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                return new VersionedText();
            }
            Object[] objArr = {"", ""};
            VersionedText text = DEFAULT_INSTANCE;
            return new RawMessageInfo(text, "", objArr);
        }
        return (byte) 1;
    }

    /**
     * Returns the stored name, which is an empty string on the default instance.
     */
    public final String getName() {
        return name_;
    }

    public final String getValue() {
        return value_;
    }
}
