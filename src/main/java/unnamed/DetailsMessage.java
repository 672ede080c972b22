/*
 * Protocol-buffer-style message holding a label, two nested messages and a presence bit field,
 * built on GeneratedMessage's index-dispatched method table. One default instance is created and
 * registered in the static initializer, and newBuilder, the builder case and the parser all start
 * from it. The parser is created lazily and then shared.
 */
package unnamed;

public final class DetailsMessage extends GeneratedMessage {
    private int bitField;
    private static final DetailsMessage DEFAULT_INSTANCE;
    /**
     * Initialization cache: 2 until first computed, then 1 or 0 as set by the default branch of
     * dispatchMethod.
     */
    private byte memoized;
    private SecondFieldMessage secondField;
    private FirstFieldMessage firstField;
    /**
     * volatile so the double-checked creation in dispatchMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser PARSER;
    private String label;

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) (DEFAULT_INSTANCE.createBuilder());
    }

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object dispatchMethod(int i, GeneratedMessage obj) {
        // Indices are one-based: 1 returns the cached byte, 3 the message info, 4 a new instance,
        // 5 a builder, 6 the default instance, 7 the parser; 2 and others set the cache.
        switch (i - 1) {
            case 0:
                return memoized;
            case 2:
                Object[] objArr = new Object[]{"", "", "", ""};
                DetailsMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new DetailsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser defaultInstanceParser = PARSER;
                if (defaultInstanceParser == null) {
                    // The second null check inside the lock keeps two racing threads from each
                    // building a parser.
                    synchronized (DetailsMessage.class) {
                        defaultInstanceParser = PARSER;
                        if (defaultInstanceParser == null) {
                            defaultInstanceParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceParser;
                        }
                    }
                }
                return defaultInstanceParser;
            default:
                if (obj == null) {
                    memoized = 0;
                } else {
                    memoized = 1;
                }
                return null;
        }
    }

    public final void setSecondField(SecondFieldMessage value) {
        secondField = value;
        // Bit value 4 marks secondField as present.
        bitField |= 4;
    }

    static {
        // Runs at class initialization, before newBuilder or dispatchMethod can read
        // DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new DetailsMessage();
        GeneratedMessage.registerDefaultInstance(DetailsMessage.class, DEFAULT_INSTANCE);
    }

    public DetailsMessage() {
        memoized = 2;
        label = "";
    }
}
