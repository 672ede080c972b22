/*
 * Defines a message type whose dispatchMethod answers numbered requests from the GeneratedMessage
 * base with a byte marker, schema info, a new empty instance, a ServiceWrapper around the default
 * instance, the default instance itself, or a parser. The static block creates DEFAULT_INSTANCE
 * and registers it with the base class when the class loads, and the parser branch builds its
 * parser from that instance on first use.
 */
package unnamed;

public final class BooleanFlagsMessage extends GeneratedMessage {
    private static final BooleanFlagsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean flagA;
    private boolean flagB;
    private boolean flagC;
    private int count;
    private static volatile MessageParser PARSER;

    @Override
    public final Object dispatchMethod(int methodToInvoke, GeneratedMessage message) {
        // Requests are shifted down by one, so request 1 maps to case 0 and request 7 to case 6;
        // request 2 has no case and, like any number outside 1 and 3 to 7, reaches the default
        // branch and throws.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte)1;

            case 2:
                return new RawMessageInfo(
                    DEFAULT_INSTANCE, 
                    "", 
                    new Object[] {"", "", "", "", ""});

            case 3:
                return new BooleanFlagsMessage();

            case 4:
                return new ServiceWrapper(BooleanFlagsMessage.DEFAULT_INSTANCE);

            case 5:
                return BooleanFlagsMessage.DEFAULT_INSTANCE;

            case 6:
                // The volatile PARSER is read once without a lock and read again under the class
                // monitor, so concurrent first calls create only one DefaultInstanceParser and
                // later calls skip the lock.
                MessageParser parser = BooleanFlagsMessage.PARSER;
                if(parser == null) {
                    Class clazz = BooleanFlagsMessage.class;
                    synchronized(clazz) {
                        parser = BooleanFlagsMessage.PARSER;
                        if(parser == null) {
                            parser = new DefaultInstanceParser(BooleanFlagsMessage.DEFAULT_INSTANCE);
                            BooleanFlagsMessage.PARSER = parser;
                        }
                    }
                }
                return parser;

            default:
                throw new NullPointerException();
        }
    }

    static {
        DEFAULT_INSTANCE = new BooleanFlagsMessage();
        GeneratedMessage.registerDefaultInstance(BooleanFlagsMessage.class, BooleanFlagsMessage.DEFAULT_INSTANCE);
    }
}
