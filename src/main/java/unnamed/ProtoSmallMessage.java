/*
 * A small message with a code, a name and a bit field. dispatchMethod turns numbered requests into
 * an initialized flag or RawMessageInfo, whose code field is checked by CODE_VERIFIER. It can also
 * return a fresh instance, an InstanceFactory, the default instance or a parser created once and
 * cached.
 */
package unnamed;

public final class ProtoSmallMessage extends GeneratedMessage {
    private static volatile MessageParser parser;
    private static final ProtoSmallMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int code;
    private String name;

    public ProtoSmallMessage() {
        // The name starts as an empty string, while code and bitField0 start at zero.
        name = "";
    }

    @Override
    public final Object dispatchMethod(int what, GeneratedMessage arg1) {
        // The switch subtracts one, so what=1 returns the flag and what=7 the parser. Unlisted
        // codes end in default.
        switch (what - 1) {
            case 0:
                return (byte)1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", EnumVerifiers.CODE_VERIFIER, ""});
            case 3:
                return new ProtoSmallMessage();
            case 4:
                // The factory gets 25 together with the default instance.
                return new InstanceFactory(25, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read plus a synchronized recheck ensure a single parser even when
                // many threads ask at once.
                MessageParser localParser = parser;
                if (localParser == null) {
                    synchronized (ProtoSmallMessage.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = localParser;
                        }
                    }
                }
                return localParser;
            default:
                // throw null surfaces as a NullPointerException.
                throw null;
        }
    }

    static {
        // The default instance is built once here and registered, so it exists before
        // dispatchMethod can hand it out.
        DEFAULT_INSTANCE = new ProtoSmallMessage();
        GeneratedMessage.registerDefaultInstance(ProtoSmallMessage.class, DEFAULT_INSTANCE);
    }
}
