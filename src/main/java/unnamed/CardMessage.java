/*
 * A message type with title, subtitle and description strings plus a payload object, with a bit
 * field alongside. Loading the class builds one default instance and registers it with
 * GeneratedMessage. The base class then asks dynamicMethod for metadata, new instances, a builder,
 * the default instance or the parser by passing an integer code.
 */
package unnamed;

public final class CardMessage extends GeneratedMessage {
    private static final CardMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Bit field kept with the other fields; the shown code never changes it from zero.
     */
    private int bitField0 = 0;
    private Object payload;
    private String title = "";
    private String subtitle = "";
    private String description = "";

    static {
        CardMessage defaultInstance = new CardMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(CardMessage.class, defaultInstance);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // Codes shift down by one: 1 gives byte 1, 3 gives field info, 4 a new instance, 5 a
        // builder, 6 the default instance and 7 the parser; 2 and anything else hit throw null,
        // which raises NullPointerException.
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
                        // Double-checked locking: the volatile read skips the lock once the parser
                        // exists, and the second read inside the lock stops two threads from each
                        // creating one.
                        MessageParser messageParser = PARSER;
                        if (messageParser == null) {
                            synchronized (CardMessage.class) {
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
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            return new CardMessage();
        }
        // Describes the fields to RawMessageInfo, with ProtoSettings and ProtoField given as class
        // references.
        Object[] objArr = {"", "", ProtoSettings.class, ProtoField.class, "", "", ""};
        CardMessage defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "", objArr);
    }
}
