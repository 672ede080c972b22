/*
 * Builds a LogEvent by calling copyOnWrite from the base class and then the matching setter on the
 * wrapped instance; only the API type, call and timestamp setters are offered.
 */
package unnamed;

/** Builder of a LogEvent. */
public final class LogEventBuilder extends AbstractNodeWrapper {
    public LogEventBuilder(GeneratedMessage message) {
        super(message);
    }

    public final void setApiType(int value) {
        copyOnWrite();
        ((LogEvent) instance).setApiType(value);
    }

    public final void setApiCall(ApiCall value) {
        copyOnWrite();
        ((LogEvent) instance).setApiCall(value);
    }

    public final void setTimestamp(long value) {
        copyOnWrite();
        ((LogEvent) instance).setTimestamp(value);
    }
}
