/*
 * Defines a message type with two floats and a repeated field of NestedMessage entries, answered
 * through numbered dispatch requests from GeneratedMessage. The static block creates and registers
 * DEFAULT_INSTANCE before anything else in the class runs; builder and parser both work from that
 * instance.
 */
package unnamed;

public final class FloatPairMessage extends GeneratedMessage {
    private static final FloatPairMessage DEFAULT_INSTANCE;
    private int bitField0;
    private float x;
    private float y;
    private ProtoList items;
    private static volatile MessageParser PARSER;

    static {
        // Creating DEFAULT_INSTANCE goes through the constructor, so the default instance also
        // starts with the empty items list.
        DEFAULT_INSTANCE = new FloatPairMessage();
        GeneratedMessage.registerDefaultInstance(FloatPairMessage.class, FloatPairMessage.DEFAULT_INSTANCE);
    }

    public FloatPairMessage() {
        // The repeated field starts as the shared ProtoArrayList.EMPTY rather than null.
        this.items = ProtoArrayList.EMPTY;
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke, GeneratedMessage message) {
        // Request numbers are shifted by one, so request 1 hits case 0; request 2 and any number
        // outside 1 to 7 reach the default and throw.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte)1;

            case 2:
                // NestedMessage.class is listed among the schema entries, alongside the default
                // instance.
                return new RawMessageInfo(
                    FloatPairMessage.DEFAULT_INSTANCE, 
                    "", 
                    new Object[] {
                        "", 
                        "", 
                        NestedMessage.class, 
                        "", 
                        ""});

            case 3:
                return new FloatPairMessage();

            case 4:
                return new MessageBuilder(FloatPairMessage.DEFAULT_INSTANCE);

            case 5:
                return FloatPairMessage.DEFAULT_INSTANCE;

            case 6:
                // Lazy creation under the class lock with a second null check, so only one parser
                // is ever stored in the volatile field.
                MessageParser parser = FloatPairMessage.PARSER;
                if(parser == null) {
                    Class clazz = FloatPairMessage.class;
                    synchronized(clazz) {
                        parser = FloatPairMessage.PARSER;
                        if(parser == null) {
                            parser = new DefaultInstanceParser(FloatPairMessage.DEFAULT_INSTANCE);
                            FloatPairMessage.PARSER = parser;
                        }
                    }
                }
                return parser;

            default:
                throw new NullPointerException();
        }
    }
}
