/*
 * An immutable value record for one session: its id, the first session's id, an index, an event
 * timestamp, the data collection status, an installation id and an auth token. equals, hashCode
 * and toString all work over the same seven fields.
 */
package unnamed;

public final class SessionInfo {
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long eventTimestampUs;
    public final DataCollectionStatus dataCollectionStatus;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;

    public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, DataCollectionStatus dataCollectionStatus, String firebaseInstallationId, String firebaseAuthenticationToken) {
        // getClass() makes construction fail with a NullPointerException if sessionId,
        // firstSessionId or firebaseAuthenticationToken is null; the other reference fields are
        // not checked here.
        sessionId.getClass();
        firstSessionId.getClass();
        firebaseAuthenticationToken.getClass();
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionInfo)) {
            return false;
        }
        SessionInfo sessionInfo = (SessionInfo) obj;
        // Two instances are equal only when every field matches; the cheap identity and type
        // checks come first.
        return java.util.Objects.equals(this.sessionId, sessionInfo.sessionId) && java.util.Objects.equals(this.firstSessionId, sessionInfo.firstSessionId) && this.sessionIndex == sessionInfo.sessionIndex && this.eventTimestampUs == sessionInfo.eventTimestampUs && this.dataCollectionStatus.equals(sessionInfo.dataCollectionStatus) && this.firebaseInstallationId.equals(sessionInfo.firebaseInstallationId) && java.util.Objects.equals(this.firebaseAuthenticationToken, sessionInfo.firebaseAuthenticationToken);
    }

    public final int hashCode() {
        // Fields are folded in the same order as in equals, with each earlier result multiplied by
        // 31 before the next field is added, so equal instances produce the same hash.
        int hashCode = this.sessionId.hashCode();
        int firstHash = StringBuilderHelper.hashWithString(hashCode * 31, 31, this.firstSessionId);
        int timestampHash = StringBuilderHelper.mixHash((Integer.hashCode(this.sessionIndex) + firstHash) * 31, 31, this.eventTimestampUs);
        int statusHash = StringBuilderHelper.hashWithString((this.dataCollectionStatus.hashCode() + timestampHash) * 31, 31, this.firebaseInstallationId);
        return this.firebaseAuthenticationToken.hashCode() + statusHash;
    }

    public final String toString() {
        // Produces text of the form SessionInfo(sessionId=..., firstSessionId=..., ...), with
        // ListUtils.finish adding the token and the closing parenthesis.
        StringBuilder sb = new StringBuilder("SessionInfo(sessionId=");
        sb.append(this.sessionId);
        sb.append(", firstSessionId=");
        sb.append(this.firstSessionId);
        sb.append(", sessionIndex=");
        sb.append(this.sessionIndex);
        sb.append(", eventTimestampUs=");
        sb.append(this.eventTimestampUs);
        sb.append(", dataCollectionStatus=");
        sb.append(this.dataCollectionStatus);
        sb.append(", firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", firebaseAuthenticationToken=");
        return ListUtils.finish(sb, this.firebaseAuthenticationToken, ')');
    }
}
