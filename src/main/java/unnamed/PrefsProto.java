/*
 * A protobuf-lite style message with two int fields, mode_ and status_, and a boolean enabled_.
 * dispatchMethod follows the same default-instance, builder and lazily built parser pattern as
 * AppInfoProto, with StyleBuilder as its builder.
 */
package unnamed;

public final class PrefsProto extends GeneratedMessage {
    private static volatile MessageParser PARSER;
    private static final PrefsProto DEFAULT_INSTANCE = new PrefsProto();
    private int bitField0_;
    private int mode_;
    private int status_;
    private boolean enabled_;

    static {
        GeneratedMessage.registerDefaultInstance(PrefsProto.class, DEFAULT_INSTANCE);
    }

    /**
     * Casts the created builder to StyleBuilder, the builder type that case 4 of dispatchMethod
     * constructs.
     */
    public static StyleBuilder newBuilder() {
        return (StyleBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage messageInfo) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.MODE_VERIFIER, "", ""});
            case 3:
                return new PrefsProto();
            case 4:
                return new StyleBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (PrefsProto.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    /**
     * Sets mode_ to 1 and ORs bit 0 into bitField0_, so other bits already set stay set; status_
     * and enabled_ are untouched.
     */
    public final void markAsReady(int i) {
        this.mode_ = 1;
        this.bitField0_ |= 1;
    }
}
