/*
 * Immutable value for a calling app, made of its package name, version code and request source,
 * with value-based equals, hashCode and toString. createFromContext reads the running package from
 * an Android Context and returns a prefilled ClientProfileBuilder rather than a ClientProfile.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ClientProfile {

    public final String packageName;

    public final int versionCode;

    public final EventOrigin requestSource;

    public ClientProfile(String packageName, int versionCode, EventOrigin requestSource) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.requestSource = requestSource;
    }

    /**
     * Returns null after logging when the context reports a null package name. Otherwise it
     * returns a builder holding the name, the version, fieldsSet 1 and source PROGRAMMATIC_API.
     */
    public static ClientProfileBuilder createFromContext(Context context) {
        String packageName = context.getPackageName();
        int version = 0;
        try {
            // Flags 0 ask for no extra package data, since only versionCode is read.
            version = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
            // version stays 0 when the package info is unavailable
        }
        ClientProfileBuilder builder = new ClientProfileBuilder();
        if (packageName != null) {
            builder.packageName = packageName;
            builder.versionCode = version;
            builder.fieldsSet = 1;
            builder.requestSource = EventOrigin.PROGRAMMATIC_API;
            return builder;
        }
        NullabilityLog.logNull("Null packageName");
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ClientProfile) {
            ClientProfile clientProfile = (ClientProfile) obj;
            String str = this.packageName;
            // packageName and requestSource are dereferenced with no null check, so both must be
            // non-null for equals, hashCode and toString to work.
            if (str.equals(clientProfile.packageName) && this.versionCode == clientProfile.versionCode && this.requestSource.equals(clientProfile.requestSource)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the three fields with the XOR and multiply-by-1000003 pattern, so equal profiles
        // give equal hashes and the field order changes the result.
        return ((((this.packageName.hashCode() ^ 1000003) * 1000003) ^ this.versionCode) * 1000003) ^ this.requestSource.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        String source = this.requestSource.toString();
        int version = this.versionCode;
        // Sizes the builder from the variable parts plus the fixed text.
        // "ClientProfile{packageName=" (26) and ", versionCode=" (14) make 40, ", requestSource="
        // is 16 and "}" is 1. The size is only a hint, and the builder still grows if it is short.
        StringBuilder sb = new StringBuilder(String.valueOf(source).length() + this.packageName.length() + 40 + String.valueOf(version).length() + 16 + 1);
        sb.append("ClientProfile{packageName=");
        sb.append(this.packageName);
        sb.append(", versionCode=");
        sb.append(version);
        return ListUtils.concat(sb, ", requestSource=", source, "}");
    }
}
