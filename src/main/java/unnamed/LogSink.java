package unnamed;

/** Where Places usage log events go. */
public interface LogSink {
    void log(LogEventBuilder event);
}
