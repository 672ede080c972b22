/*
 * Defines a message type holding five int fields, answered through the numbered dispatch requests
 * of GeneratedMessage. The static block creates and registers DEFAULT_INSTANCE when the class
 * loads, and the builder and parser branches wrap that shared instance.
 */
package unnamed;

public final class IntFieldsMessage extends GeneratedMessage {
    private static final IntFieldsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int fieldE;
    private int fieldF;
    private int fieldG;
    private int fieldH;
    private int fieldI;
    private static volatile MessageParser PARSER;

    @Override
    public final Object dispatchMethod(int methodToInvoke, GeneratedMessage message) {
        // After subtracting one, request 1 lands on case 0; request 2 and values outside 1 to 7
        // fall to the default branch and throw.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte)1;

            case 2:
                // The schema entries end with the EnumVerifiers.INT_FIELDS_VERIFIER object.
                return new RawMessageInfo(
                    DEFAULT_INSTANCE, 
                    "", 
                    new Object[] {"", "", "", "", "", "", EnumVerifiers.INT_FIELDS_VERIFIER});

            case 3:
                return new IntFieldsMessage();

            case 4:
                return new MessageBuilder(IntFieldsMessage.DEFAULT_INSTANCE);

            case 5:
                return IntFieldsMessage.DEFAULT_INSTANCE;

            case 6:
                // PARSER is checked, then checked again under the class lock, so racing first
                // callers still share a single DefaultInstanceParser.
                MessageParser parser = IntFieldsMessage.PARSER;
                if(parser == null) {
                    Class clazz = IntFieldsMessage.class;
                    synchronized(clazz) {
                        parser = IntFieldsMessage.PARSER;
                        if(parser == null) {
                            parser = new DefaultInstanceParser(IntFieldsMessage.DEFAULT_INSTANCE);
                            IntFieldsMessage.PARSER = parser;
                        }
                    }
                }
                return parser;

            default:
                throw new NullPointerException();
        }
    }

    static {
        DEFAULT_INSTANCE = new IntFieldsMessage();
        GeneratedMessage.registerDefaultInstance(IntFieldsMessage.class, IntFieldsMessage.DEFAULT_INSTANCE);
    }
}
