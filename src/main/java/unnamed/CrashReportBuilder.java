/*
 * Collects the fields of a crash report and builds it once every required one is present. The
 * object fields count as set when non-null, while the int platform is tracked in setFlags, because
 * an int has no unset value to test.
 */
package unnamed;

/**
 * Makes a CrashlyticsReport: every field of the report, and setFlags marking which required
 * primitives (bit 1: platform) were set.
 */
public final class CrashReportBuilder {
    public String sdkVersion;
    public String gmpAppId;
    public int platform;
    public String installationUuid;
    public String firebaseInstallationId;
    public String firebaseAuthenticationToken;
    public String appQualitySessionId;
    public String buildVersion;
    public String displayVersion;
    public ReportSession session;
    public NdkPayload ndkPayload;
    public AppExitInfo appExitInfo;
    /**
     * Setters are expected to OR in bit 1 when platform is assigned; build demands the value equal
     * exactly 1, so any other bit fails it too.
     */
    public int setFlags;

    public CrashlyticsReport build() {
        // firebaseInstallationId, firebaseAuthenticationToken, appQualitySessionId, session,
        // ndkPayload and appExitInfo may stay null; every other field must be set.
        if (setFlags != 1 || sdkVersion == null || gmpAppId == null || installationUuid == null || buildVersion == null || displayVersion == null) {
            throw new IllegalStateException("Missing required properties of the report");
        }
        return new CrashlyticsReport(sdkVersion, gmpAppId, platform, installationUuid, firebaseInstallationId, firebaseAuthenticationToken, appQualitySessionId, buildVersion, displayVersion, session, ndkPayload, appExitInfo);
    }
}
