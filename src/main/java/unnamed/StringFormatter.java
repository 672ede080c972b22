package unnamed;

/** Small text helpers. */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** A Places usage log event of the calling app, for requestCount requests from the origin and source. */
    public static LogEventBuilder newLogEvent(android.content.Context context, int requestCount, EventOrigin origin, CallSource source) {
        LogEventBuilder event = LogEvent.newBuilder();
        event.copyOnWrite();
        LogEvent log = (LogEvent) event.instance;
        log.setPackageName(context.getPackageName());
        log.setRequestCount(requestCount);
        log.setOrigin(origin);
        log.setCallSource(source);
        return event;
    }

    /** The prefix followed by the number. */
    public static String format(int value, String prefix) {
        return prefix + value;
    }
}
