/*
 * Holds a message with width, height, scale and a bit field, and registers a single shared default
 * instance in its static block. dispatchMethod answers numbered requests by returning one of the
 * following: an initialization flag, field metadata, a new instance, a builder, the default
 * instance, or a parser created once and shared.
 */
package unnamed;

public final class RouteStyle extends GeneratedMessage {
    private static final RouteStyle DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    private int width;
    private int height;
    private float scale;

    static {
        RouteStyle defaultInstance = new RouteStyle();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(RouteStyle.class, defaultInstance);
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke, GeneratedMessage message) {
        // The request number is shifted down by one, so 1 returns byte 1 and 7 returns the parser;
        // 2 and any number without a case fall to default.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectInfoFields = new Object[]{"", "", EnumVerifiers.ROUTE_FIRST_VERIFIER, "", EnumVerifiers.ROUTE_SECOND_VERIFIER, ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectInfoFields);
            case 3:
                return new RouteStyle();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile, and it is checked again inside the lock, so at most one
                // parser is created and other threads see it fully built.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (RouteStyle.class) {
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
