/*
 * An immutable copy of one installation's registration record, taken field by field from the
 * constructor's arguments.
 */
package unnamed;

/** An installation's stored registration: id, status, tokens, their lifetime, and the last error. */
public final class RegistrationToken {
    public final String installationId;
    public final int registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String error;

    /**
     * The two Long arguments are unboxed into long fields, so both must be non-null or
     * construction throws NullPointerException; the string arguments may be null.
     */
    public RegistrationToken(String installationId, int registrationStatus, String authToken, String refreshToken,
                             Long expiresInSecs, Long tokenCreationEpochInSecs, String error) {
        this.installationId = installationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.error = error;
    }
}
