/*
 * Message type for one event. It carries an event type, an API key, error text and nested
 * parameter, task, client, origin, source and preference objects, each set by a plain setter. A
 * single default instance is built and registered when the class loads; newBuilder and the parser
 * both start from it. dispatchMethod is the one entry point through which the base class asks for
 * instances, builders, schema info or the parser, chosen by an integer code.
 */
package unnamed;

public final class EventMessage extends GeneratedMessage {
    private static final EventMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private int count_;
    private boolean enabled_;
    private int flags_;
    private int id_;
    private String name_ = "";
    private long timestamp_;
    private ProtoList values_ = ProtoArrayList.EMPTY;
    private int eventType_;
    private String apiKey_ = "";
    private String errorText_ = "";
    private CommonParams commonParams_;
    private TaskEvent taskEvent_;
    private ClientProfile clientProfile_;
    private int crCode_;
    private EventOrigin origin_;
    private EventSource source_;
    private PrefsProto prefs_;

    static {
        // Registering at load time means that lookups by class find the default instance before
        // any builder or parser is made.
        EventMessage eventMessage = new EventMessage();
        GeneratedMessage.registerDefaultInstance(EventMessage.class, eventMessage);
        DEFAULT_INSTANCE = eventMessage;
    }

    /**
     * Each builder starts from the shared default instance, and the cast expects createBuilder to
     * return an EventBuilder.
     */
    public static EventBuilder newBuilder() {
        return (EventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setEventType(int eventType) {
        this.eventType_ = eventType;
    }

    public final void setApiKey(String apiKey) {
        this.apiKey_ = apiKey;
    }

    public final void setErrorText(String errorText) {
        this.errorText_ = errorText;
    }

    public final void setCommonParams(CommonParams commonParams) {
        this.commonParams_ = commonParams;
    }

    public final void setPrefs(PrefsProto prefs) {
        this.prefs_ = prefs;
    }

    public final void setTaskEvent(TaskEvent taskEvent) {
        this.taskEvent_ = taskEvent;
    }

    /** Who reports: the client, its request code, the request's origin and the reporting part. */
    public final void setClient(ClientProfile clientProfile, int crCode, EventOrigin origin, EventSource source) {
        this.clientProfile_ = clientProfile;
        this.crCode_ = crCode;
        this.origin_ = origin;
        this.source_ = source;
    }

    @Override
    public final Object dispatchMethod(int i, GeneratedMessage message) {
        // The code is shifted down by one. Code 1 returns the byte 1, 3 the schema info, 4 a new
        // empty message, 5 a builder, 6 the default instance and 7 the parser. Any other code,
        // including 2, reaches the default branch.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", IdVerifiers.EVENT_ID, "", "", "", MessageVerifiers.EVENT_FLAGS, "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new EventMessage();
            case 4:
                return new EventBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: PARSER is volatile, so the second read under the
                    // class lock sees a parser set by another thread, and only one parser is
                    // created.
                    synchronized (EventMessage.class) {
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
