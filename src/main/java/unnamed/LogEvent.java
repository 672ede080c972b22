/*
 * Holds one usage log event as a message with eight fields, whose setters are called by
 * LogEventBuilder. A single default instance is registered when the class loads and is the source
 * for builders and for the parser. dispatchMethod answers numbered requests from the base class
 * with the default instance, a new empty event, a builder, the field-name table or a lazily made
 * parser.
 */
package unnamed;

/** A Places usage log event: the calling app, request count, origin and source, API type, the call, the photo request and the time. */
public final class LogEvent extends GeneratedMessage {
    /**
     * Registered in the static block below; builders and the parser are made from it.
     */
    private static final LogEvent DEFAULT_INSTANCE = new LogEvent();
    /**
     * Made on first request in dispatchMethod; volatile so a parser published by one thread is
     * fully seen by others.
     */
    private static volatile MessageParser PARSER;
    private String packageName_ = "";
    private int requestCount_;
    private EventOrigin origin_;
    private CallSource callSource_;
    private int apiType_;
    private ApiCall apiCall_;
    private PhotoRequestInfo photoInfo_;
    private long timestamp_;

    static {
        GeneratedMessage.registerDefaultInstance(LogEvent.class, DEFAULT_INSTANCE);
    }

    public static LogEventBuilder newBuilder() {
        return (LogEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setPackageName(String value) {
        this.packageName_ = value;
    }

    public final void setRequestCount(int value) {
        this.requestCount_ = value;
    }

    public final void setOrigin(EventOrigin value) {
        this.origin_ = value;
    }

    public final void setCallSource(CallSource value) {
        this.callSource_ = value;
    }

    public final void setApiType(int value) {
        this.apiType_ = value;
    }

    public final void setApiCall(ApiCall value) {
        this.apiCall_ = value;
    }

    public final void setPhotoInfo(PhotoRequestInfo value) {
        this.photoInfo_ = value;
    }

    public final void setTimestamp(long value) {
        this.timestamp_ = value;
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage argument) {
        // Shifted by one: method 1 gives the byte 1, 3 the field-name table, 4 a new empty event,
        // 5 a builder, 6 the default instance, 7 the shared parser; method 2 and any other value
        // throw.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Names the eight fields as declared above, in declaration order.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"packageName_", "requestCount_", "origin_", "callSource_", "apiType_", "apiCall_", "photoInfo_", "timestamp_"});
            case 3:
                return new LogEvent();
            case 4:
                return new LogEventBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (LogEvent.class) {
                        // Read again under the lock, so two threads that both saw null still
                        // create only one parser.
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
