/*
 * Value object whose equality and hashing both cover fid and authToken and accept null in either.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** A Firebase installation ID together with its auth token. */
public final class InstallationId {
    public final String fid;
    public final String authToken;

    public InstallationId(String fid, String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InstallationId)) {
            return false;
        } else {
            InstallationId that = (InstallationId)other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
            // part compares without throwing.
            if (!Intrinsics.areEqual(this.fid, that.fid)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.authToken, that.authToken);
            }
        }
    }

    @Override
    public final int hashCode() {
        String fid = this.fid;
        int tokenHash = 0;
        int result;
        if (fid == null) {
            result = 0;
        } else {
            result = fid.hashCode();
        }

        // The hash is 31 * hash(fid) + hash(authToken), with a null part counting as 0. For
        // example, fid null and token "a" give 0 * 31 + 97 = 97.
        result *= 31;
        String authToken = this.authToken;
        if (authToken != null) {
            tokenHash = authToken.hashCode();
        }

        return result + tokenHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FirebaseInstallationId(fid=");
        builder.append(this.fid);
        builder.append(", authToken=");
        builder.append(this.authToken);
        builder.append(')');
        return builder.toString();
    }
}
