package unnamed;

/** Library internal: the severity of a channel trace event. */
public enum TraceSeverity {
    CT_UNKNOWN,
    CT_INFO,
    CT_WARNING,
    CT_ERROR
}
