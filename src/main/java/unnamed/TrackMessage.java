/*
 * Message type holding a metadata message and a track point list message plus an int bit field.
 * Every operation is reached through dispatchMethod by integer code, with the
 * class-load-registered default instance backing builders, defaults and the parser.
 */
package unnamed;

public final class TrackMessage extends GeneratedMessage {
    private static volatile MessageParser PARSER;
    private static final TrackMessage DEFAULT_INSTANCE = new TrackMessage();
    private int bitField0_;
    private TrackMetadata metadata_;
    private TrackPointList trackPoints_;

    static {
        // DEFAULT_INSTANCE is assigned before this block because static initializers run top to
        // bottom.
        GeneratedMessage.registerDefaultInstance(TrackMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage other) {
        // Codes are offset by one. 1 gives byte 1, 3 a RawMessageInfo, 4 a new empty message, 5 a
        // builder, 6 the default instance and 7 the parser. Unlisted codes raise
        // NullPointerException via throw null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                TrackMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new TrackMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created lazily once; the recheck under the class lock stops two
                // threads from each building one.
                MessageParser localParser = PARSER;
                if (localParser == null) {
                    synchronized (TrackMessage.class) {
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
