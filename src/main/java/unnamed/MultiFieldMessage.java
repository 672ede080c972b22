/*
 * Defines a message type with two nested messages, several int and boolean fields, and a list
 * field, answered through numbered dispatch requests from GeneratedMessage via dynamicMethod. The
 * static block creates DEFAULT_INSTANCE, and with it the empty fieldG, and registers it with the
 * base class; the builder wrapper and the lazily created parser both build on that instance.
 */
package unnamed;

public final class MultiFieldMessage extends GeneratedMessage {
    private static final MultiFieldMessage DEFAULT_INSTANCE;
    private int bitField0;
    private Payload nestedA;
    private Metadata nestedB;
    private int fieldE;
    private int fieldF;
    private ObjectList fieldG;
    private boolean fieldH;
    private boolean fieldI;
    private int fieldJ;
    private int fieldK;
    private int fieldN;
    private boolean fieldO;
    private static volatile MessageParser PARSER;

    public MultiFieldMessage() {
        super();
        // The list field starts as the shared EmptyValues.EMPTY instead of null, and the default
        // instance gets the same empty list because it is built through this constructor.
        this.fieldG = EmptyValues.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage message) {
        // The switch is on the request minus one: request 1 returns the byte marker, requests 3 to
        // 7 map to cases 2 to 6, and request 2 or any other value throws NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte)1;

            case 2:
                // Five verifier objects from FieldNames, for E, F, G, J and K, are interleaved
                // with the string entries, each placed after the string entry it follows in this
                // array.
                return new RawMessageInfo(
                    MultiFieldMessage.DEFAULT_INSTANCE, 
                    "", 
                    new Object[] {
                        "", 
                        "", 
                        FieldNames.FIELD_E_VERIFIER, 
                        "", 
                        FieldNames.FIELD_F_VERIFIER, 
                        "", 
                        FieldNames.FIELD_G_VERIFIER, 
                        "", 
                        "", 
                        "", 
                        FieldNames.FIELD_J_VERIFIER, 
                        "", 
                        FieldNames.FIELD_K_VERIFIER, 
                        "", 
                        "", 
                        "", 
                        ""});

            case 3:
                return new MultiFieldMessage();

            case 4:
                // The builder is a ServiceWrapper around the default instance.
                return new ServiceWrapper(MultiFieldMessage.DEFAULT_INSTANCE);

            case 5:
                return MultiFieldMessage.DEFAULT_INSTANCE;

            case 6:
                // Double-checked locking on the class object keeps parser creation to a single
                // instance, and the volatile field makes the stored parser visible to other
                // threads.
                MessageParser parser = MultiFieldMessage.PARSER;
                if(parser == null) {
                    Class clazz = MultiFieldMessage.class;
                    synchronized(clazz) {
                        parser = MultiFieldMessage.PARSER;
                        if(parser == null) {
                            parser = new DefaultInstanceParser(MultiFieldMessage.DEFAULT_INSTANCE);
                            MultiFieldMessage.PARSER = parser;
                        }
                    }
                }
                return parser;

            default:
                throw new NullPointerException();
        }
    }

    static {
        DEFAULT_INSTANCE = new MultiFieldMessage();
        GeneratedMessage.registerDefaultInstance(MultiFieldMessage.class, MultiFieldMessage.DEFAULT_INSTANCE);
    }
}
