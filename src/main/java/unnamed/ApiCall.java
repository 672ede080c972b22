/*
 * Holds one recorded Places call as a two-field message: the static block registers a shared
 * default instance, and dispatchMethod answers the base class's numbered requests for field
 * metadata, new instances, builders, the default instance and the parser.
 */
package unnamed;

/** One Places API call as it is recorded: the method and, for a text search, its details. */
public final class ApiCall extends GeneratedMessage {
    private static final ApiCall DEFAULT_INSTANCE = new ApiCall();
    private static volatile MessageParser PARSER;
    private int apiMethod_;
    private TextSearchInfo textSearchInfo_;

    static {
        GeneratedMessage.registerDefaultInstance(ApiCall.class, DEFAULT_INSTANCE);
    }

    public static ApiCallBuilder newBuilder() {
        return (ApiCallBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setApiMethod(int value) {
        this.apiMethod_ = value;
    }

    public final void setTextSearchInfo(TextSearchInfo value) {
        this.textSearchInfo_ = value;
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage argument) {
        // Requests are numbered from 1, and subtracting 1 lets the cases start at 0, so request 7
        // returns the parser; any number without a case throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"apiMethod_", "textSearchInfo_"});
            case 3:
                return new ApiCall();
            case 4:
                return new ApiCallBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field lets readers skip the lock once a parser exists, and the
                // second read inside the lock keeps two threads from both creating one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ApiCall.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
