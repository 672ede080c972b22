/*
 * A session key compared by value: two sessions are equal only when both the identifier and the
 * start time match.
 */
package unnamed;

/** The app session a crash report belongs to. */
public final class ReportSession {
    public final String identifier;
    public final long startedAt;

    public ReportSession(String identifier, long startedAt) {
        this.identifier = identifier;
        this.startedAt = startedAt;
    }

    @Override
    public boolean equals(Object o) {
        // identifier must be non-null, because equals and hashCode both call methods on it.
        return o instanceof ReportSession && identifier.equals(((ReportSession) o).identifier) && startedAt == ((ReportSession) o).startedAt;
    }

    @Override
    public int hashCode() {
        return identifier.hashCode() * 31 + Long.hashCode(startedAt);
    }

    @Override
    public String toString() {
        return "Session{identifier=" + identifier + ", startedAt=" + startedAt + "}";
    }
}
