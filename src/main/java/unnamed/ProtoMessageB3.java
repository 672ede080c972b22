/*
 * Message type with no declared fields, answering every request through dispatchMethod keyed by an
 * integer code. Its default instance is registered at class load and returned for the default,
 * builder and parser requests.
 */
package unnamed;

public final class ProtoMessageB3 extends GeneratedMessage {
    private static volatile MessageParser PARSER;
    private static final ProtoMessageB3 DEFAULT_INSTANCE = new ProtoMessageB3();

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already set when it is
        // registered.
        GeneratedMessage.registerDefaultInstance(ProtoMessageB3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage other) {
        // Code 1 yields byte 1, 3 a RawMessageInfo with a null object array, 4 a new message, 5 a
        // builder, 6 the default instance and 7 the parser. Other codes end in
        // NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", (Object[]) null);
            case 3:
                return new ProtoMessageB3();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile parser is created at most once, under the class lock, and read
                // without locking afterwards.
                MessageParser localParser = PARSER;
                if (localParser == null) {
                    synchronized (ProtoMessageB3.class) {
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
