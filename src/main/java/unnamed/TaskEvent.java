/*
 * Holds one task usage event as a generated message. Its setters write the five fields directly,
 * and newBuilder hands out a TaskEventBuilder built over the shared default instance.
 * dispatchMethod answers the base class's numbered requests with the field layout, a fresh
 * instance, a builder, the default instance or a parser. The field names given to RawMessageInfo
 * are the declared fields, in declaration order.
 */
package unnamed;

/** The task part of a Places usage event: kind, status, latency and result details, a protobuf-lite message. */
public final class TaskEvent extends GeneratedMessage {
    private static final TaskEvent DEFAULT_INSTANCE = new TaskEvent();
    private static volatile MessageParser PARSER;
    private int eventKind_ = 0;
    private int status_ = 0;
    private int latency_ = 0;
    private ResultCount resultCount_ = null;
    private SuccessInfo successInfo_ = null;

    static {
        // Registering at class load lets GeneratedMessage hold this class's default instance
        // before any message is built.
        GeneratedMessage.registerDefaultInstance(TaskEvent.class, DEFAULT_INSTANCE);
    }

    public static TaskEventBuilder newBuilder() {
        return (TaskEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setEventKind(int eventKind) {
        this.eventKind_ = eventKind;
    }

    public final void setStatus(int status) {
        this.status_ = status;
    }

    public final void setLatency(int latency) {
        this.latency_ = latency;
    }

    public final void setResultCount(ResultCount resultCount) {
        this.resultCount_ = resultCount;
    }

    public final void setSuccessInfo(SuccessInfo successInfo) {
        this.successInfo_ = successInfo;
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage messageInfo) {
        // Requests are numbered from 1, so case 0 is request 1 and case 6 is request 7.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"eventKind_", "status_", "latency_", "resultCount_", "successInfo_"});
            case 3:
                return new TaskEvent();
            case 4:
                return new TaskEventBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking reads the volatile field once and makes a parser only if
                // it is still null under the class lock, so racing callers all get the same
                // parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (TaskEvent.class) {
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
