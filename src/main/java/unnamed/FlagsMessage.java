/*
 * Protobuf-style message with four optional boolean flags whose presence is tracked in one bit
 * field. dispatchMethod serves the framework's numbered requests, and the accessors expose each
 * flag and whether it was set.
 */
package unnamed;

public final class FlagsMessage extends GeneratedMessage {
    private static final FlagsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private boolean flagOne;
    private boolean flagTwo;
    private boolean flagThree;
    private boolean flagFour;

    static {
        FlagsMessage defaultInstance = new FlagsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(FlagsMessage.class, defaultInstance);
    }

    public static FlagsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage arg1) {
        // Codes are shifted by one: 1 gives the initialized marker, 3 the schema info, 4 a new
        // instance, 5 a builder, 6 the default and 7 the parser. Anything else hits throw null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new FlagsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation on the volatile PARSER field.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (FlagsMessage.class) {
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

    public final boolean hasFlagOne() {
        // Presence bits are 1, 2, 4 and 8 for flags one to four; for example, a bitField0 of 5
        // reports flags one and three as set.
        return (this.bitField0 & 1) != 0;
    }

    public final boolean getFlagOne() {
        // Returns the stored value even when the flag is unset, which for a new message is false.
        return this.flagOne;
    }

    public final boolean hasFlagTwo() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean getFlagTwo() {
        return this.flagTwo;
    }

    public final boolean hasFlagThree() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean getFlagThree() {
        return this.flagThree;
    }

    public final boolean hasFlagFour() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean getFlagFour() {
        return this.flagFour;
    }
}
