/*
 * Protobuf-lite message whose dispatch method serves the parser, the default instance, builders,
 * fresh instances and schema info according to a request number. Its schema info references the
 * PrimaryPayloadMessage and SecondaryPayloadMessage classes. The default instance is registered
 * when the class loads, and the parser is built on its first request.
 */
package unnamed;

public final class SubscriptionProtoMessage extends LiteMessageBase
{
    private static volatile MessageParser parser;
    private static final SubscriptionProtoMessage DEFAULT_INSTANCE;
    private Object fields;
    private int bitField;
    
    static {
        LiteMessageBase.registerDefaultInstance(SubscriptionProtoMessage.class, DEFAULT_INSTANCE = new SubscriptionProtoMessage());
    }
    
    public SubscriptionProtoMessage() {
        this.bitField = 0;
    }
    
    @Override
    public final Object dispatch(final int n, final LiteMessageBase message) {
        // After subtracting 1, request 7 returns the shared parser, 6 the default instance, 5 a
        // builder, 4 a new message and 3 schema info, and request 1 returns 1 as the initialized
        // flag. Request 2 and any unlisted value throw a NullPointerException from throw null.
        switch (n - 1) {
            default:
                throw null;
            case 6: {
                MessageParser parser;
                // The field is checked once without a lock and again under the class lock, so
                // concurrent first requests end up sharing one parser. The volatile field makes
                // the installed parser visible to every thread.
                if ((parser = SubscriptionProtoMessage.parser) == null) {
                    synchronized (SubscriptionProtoMessage.class) {
                        parser = SubscriptionProtoMessage.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(SubscriptionProtoMessage.DEFAULT_INSTANCE);
                            SubscriptionProtoMessage.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return SubscriptionProtoMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder(SubscriptionProtoMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new SubscriptionProtoMessage();
            }
            case 2: {
                final Object[] array = { "", "", PrimaryPayloadMessage.class, SecondaryPayloadMessage.class };
                return new MessageSchemaInfo(SubscriptionProtoMessage.DEFAULT_INSTANCE, "", array);
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
}
