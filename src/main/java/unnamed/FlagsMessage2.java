/*
 * Message type with two boolean fields and an int bit field, whose behaviour is reached through
 * dispatchMethod keyed by an integer code. One default instance is created and registered at class
 * load, and it backs the info, builder, default and parser answers.
 */
package unnamed;

public final class FlagsMessage2 extends GeneratedMessage {
    private static volatile MessageParser PARSER;
    private static final FlagsMessage2 DEFAULT_INSTANCE = new FlagsMessage2();
    private int bitField0_;
    private boolean enabled_;
    private boolean active_;

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual
        // order, so a non-null instance gets registered.
        GeneratedMessage.registerDefaultInstance(FlagsMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage other) {
        // Codes are shifted down by one. Code 1 returns byte 1, 3 a RawMessageInfo, 4 a new empty
        // message, 5 a builder, 6 the default instance and 7 the shared parser. Any other code
        // reaches throw null, which raises NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                FlagsMessage2 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new FlagsMessage2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read once, rechecked under the
                // class lock and published only after construction, so all callers share one
                // parser.
                MessageParser localParser = PARSER;
                if (localParser == null) {
                    synchronized (FlagsMessage2.class) {
                        localParser = PARSER;
                        if (localParser == null) {
                            localParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = localParser;
                        }
                    }
                }
                return localParser;
            default:
                throw null;
        }
    }
}
