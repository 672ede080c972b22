/*
 * Generated message class with two private fields and no accessors. A single default instance is
 * created and registered when the class loads. dispatchMethod answers the runtime's requests for
 * metadata, new instances, the default instance and a shared parser.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessage {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    private int zzb;
    private FieldSet zze;

    static {
        DEFAULT_INSTANCE = new ProtoMessage2();
        GeneratedMessage.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }


    /**
     * Message dispatcher: switches on the requested operation.
     */
    @Override
    public final Object dispatchMethod(int method, GeneratedMessage messageInfo) {

        // The operation number is shifted down by one, so method 1 reaches case 0; method 2 and
        // any number outside 1 and 3–7 reach the default branch.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }

            case 2: {
                Object[] fields = {"", ""};
                ProtoMessage2 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", fields);
            }

            case 3: {
                ProtoMessage2 instance = new ProtoMessage2();
                return instance;
            }

            case 4: {
                return new InstanceFactory(2, DEFAULT_INSTANCE);
            }

            case 5: {
                return DEFAULT_INSTANCE;
            }

            case 6: {

                // Double-checked locking: the volatile PARSER is read without a lock and then
                // re-read under the class lock, so only one parser is ever stored.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            }

            default: {
                throw null;
            }
        }
    }
}
