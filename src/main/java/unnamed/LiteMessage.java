/*
 * Protobuf-lite message whose dispatchMethod answers framework requests by number: parser, default
 * instance, builder, new instance, schema info and an initialized marker. One default instance is
 * created and registered when the class loads. The parser is created lazily on its first request
 * and then shared.
 */
package unnamed;

public final class LiteMessage extends GeneratedMessage
{
    private static volatile MessageParser parser;
    private static final LiteMessage DEFAULT_INSTANCE;
    private int bitField;
    private ProtoSettings2 unknownFields;
    
    static {
        DEFAULT_INSTANCE = new LiteMessage();
        GeneratedMessage.registerDefaultInstance(LiteMessage.class, LiteMessage.DEFAULT_INSTANCE);
    }
    
    public LiteMessage() {
    }
    
    @Override
    public final Object dispatchMethod(final int n, final GeneratedMessage message) {
        // Requests are numbered from 1. After subtracting 1, request 7 returns the parser, 6 the
        // default instance, 5 a builder, 4 a new message, 3 schema info, and 1 the initialized
        // flag 1. Request 2 and any other value reach default, where throw null raises a
        // NullPointerException.
        switch (n - 1) {
            default:
                throw null;
            case 6: {
                MessageParser parser;
                // Double-checked locking on the volatile field. The unlocked read is the fast
                // path, and the second read under the class lock stops two threads from each
                // installing their own parser.
                if ((parser = LiteMessage.parser) == null) {
                    synchronized (LiteMessage.class) {
                        parser = LiteMessage.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(LiteMessage.DEFAULT_INSTANCE);
                            LiteMessage.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return LiteMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder(LiteMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new LiteMessage();
            }
            case 2: {
                final Object[] array = { "", "" };
                return new RawMessageInfo(LiteMessage.DEFAULT_INSTANCE, "", array);
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
    
    public final ProtoSettings2 getUnknownFields() {
        ProtoSettings2 defaultInstance;
        // A null unknownFields reads as the shared default instance, so callers never receive
        // null.
        if ((defaultInstance = this.unknownFields) == null) {
            defaultInstance = ProtoSettings2.getDefaultInstance();
        }
        return defaultInstance;
    }
}
