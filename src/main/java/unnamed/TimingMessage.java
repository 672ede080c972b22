/*
 * Message type with three long fields and an int bit field, all of whose operations go through
 * dispatchMethod with an integer code. A default instance registered at class load serves the
 * info, builder, default and parser requests.
 */
package unnamed;

public final class TimingMessage extends GeneratedMessage {
    private static volatile MessageParser PARSER;
    private static final TimingMessage DEFAULT_INSTANCE = new TimingMessage();
    private int bitField0_;
    private long startTime_;
    private long endTime_;
    private long duration_;

    static {
        // Runs after DEFAULT_INSTANCE is initialized, since static initializers execute in textual
        // order.
        GeneratedMessage.registerDefaultInstance(TimingMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage other) {
        // method - 1 picks the case. 1 returns byte 1, 3 a RawMessageInfo over a four-element
        // array, 4 a fresh message, 5 a builder, 6 the default and 7 the parser. Any other code
        // throws NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                TimingMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new TimingMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER means the parser is built once and
                // shared by all threads.
                MessageParser localParser = PARSER;
                if (localParser == null) {
                    synchronized (TimingMessage.class) {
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
