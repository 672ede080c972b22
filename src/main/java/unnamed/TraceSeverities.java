package unnamed;

/** Library internal: the severities the subchannel's trace events use. */
public final class TraceSeverities {
    public static final TraceSeverity b = TraceSeverity.CT_INFO;
    public static final TraceSeverity d = TraceSeverity.CT_INFO;
    public static final TraceSeverity e = TraceSeverity.CT_WARNING;

    private TraceSeverities() {
    }
}
