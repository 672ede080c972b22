package unnamed;

/** Library internal: the description of a channel trace event (the log id it is about). */
public final class cn0 {
    public final String logId;

    public cn0(String logId) {
        this.logId = logId;
    }

    @Override
    public String toString() {
        return logId;
    }
}
