/*
 * Small message type with a nested config object, flags and a version. It uses the same scheme as
 * the other messages: a default instance registered at load time, and a dispatch that answers by
 * integer code.
 */
package unnamed;

public final class RolloutMessage extends ProtoMessage {
    private static final RolloutMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private ConfigProto config_;
    private int flags_;
    private int version_;

    static {
        RolloutMessage rolloutMessage = new RolloutMessage();
        registerDefault(RolloutMessage.class, rolloutMessage);
        DEFAULT_INSTANCE = rolloutMessage;
    }

    @Override
    public final Object dispatch(int i, ProtoMessage message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Only two entries carry verifier constants; the rest are plain positional
                // entries.
                Object[] fieldInfo = new Object[]{"", "", MessageVerifiers.ROLLOUT_VERSION, "", "", MessageVerifiers.ROLLOUT_FLAGS};
                return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new RolloutMessage();
            case 4:
                // Unlike the other messages, builders here use the generic ProtoBuilder class.
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // Locking on the class makes concurrent first calls share one parser.
                    synchronized (RolloutMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
