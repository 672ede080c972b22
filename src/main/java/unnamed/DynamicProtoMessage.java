/*
 * Message class whose dispatchMethod answers numbered requests with one of the following: the
 * cached initialization flag, field layout info, a fresh instance, a builder, the shared default
 * instance or a lazily created parser. The static block creates and registers the default instance
 * once, and the layout info, the builder and the parser are all built from it.
 */
package unnamed;

public final class DynamicProtoMessage extends GeneratedMessage
{
    private int zzb;
    private EmbeddedMessage zze;
    private int zzf;
    private int zzg;
    private String zzh;
    private int zzi;
    /**
     * Starts at 2; only dispatchMethod's default branch changes it, to 0 when given null and to 1
     * otherwise.
     */
    private byte memoizedIsInitialized = 2;
    private static volatile MessageParser PARSER;
    private static final DynamicProtoMessage DEFAULT_INSTANCE;
    
    public DynamicProtoMessage() {
        this.zzh = "";
    }
    
    @Override
    public final Object dispatchMethod(int n, GeneratedMessage generatedMessage) {
        switch (n - 1) {
            default: {
                memoizedIsInitialized = generatedMessage == null ? (byte) 0 : (byte) 1;
                return null;
            }
            case 0: {
                return memoizedIsInitialized;
            }
            case 2: {
                final Object[] array = {"", "", "", "", "", "", FieldVerifier.VERIFIER};
                return new RawMessageInfo(DynamicProtoMessage.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new DynamicProtoMessage();
            }
            case 4: {
                return new MessageBuilder(DynamicProtoMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return DynamicProtoMessage.DEFAULT_INSTANCE;
            }
            // Double-checked locking on the volatile PARSER lets concurrent callers create at most
            // one parser, and all of them receive that same parser.
            case 6: {
                MessageParser parser = DynamicProtoMessage.PARSER;
                if (parser == null) {
                    synchronized (DynamicProtoMessage.class) {
                        parser = DynamicProtoMessage.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DynamicProtoMessage.DEFAULT_INSTANCE);
                            DynamicProtoMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }
    
    static {
        registerDefaultInstance(DynamicProtoMessage.class, DEFAULT_INSTANCE = new DynamicProtoMessage());
    }
}
