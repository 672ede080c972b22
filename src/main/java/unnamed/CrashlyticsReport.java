/*
 * Holds an immutable crash report of twelve fields with value semantics: equals compares the
 * fields one by one, hashCode combines them and toString lists them. toReportBuilder copies every
 * field into a new CrashReportBuilder. equals and hashCode dereference sdkVersion, gmpAppId,
 * installationUuid, buildVersion and displayVersion without null checks, so these must be
 * non-null. The other object fields may be null.
 */
package unnamed;

public final class CrashlyticsReport extends BaseReport {
   public final String sdkVersion;
   public final String gmpAppId;
   public final int platform;
   public final String installationUuid;
   public final String firebaseInstallationId;
   public final String firebaseAuthenticationToken;
   public final String appQualitySessionId;
   public final String buildVersion;
   public final String displayVersion;
   public final ReportSession session;
   public final NdkPayload ndkPayload;
   public final AppExitInfo appExitInfo;

   public CrashlyticsReport(String sdkVersion, String gmpAppId, int platform, String installationUuid, String firebaseInstallationId, String firebaseAuthenticationToken, String appQualitySessionId, String buildVersion, String displayVersion, ReportSession session, NdkPayload ndkPayload, AppExitInfo appExitInfo) {
      this.sdkVersion = sdkVersion;
      this.gmpAppId = gmpAppId;
      this.platform = platform;
      this.installationUuid = installationUuid;
      this.firebaseInstallationId = firebaseInstallationId;
      this.firebaseAuthenticationToken = firebaseAuthenticationToken;
      this.appQualitySessionId = appQualitySessionId;
      this.buildVersion = buildVersion;
      this.displayVersion = displayVersion;
      this.session = session;
      this.ndkPayload = ndkPayload;
      this.appExitInfo = appExitInfo;
   }

   public final CrashReportBuilder toReportBuilder() {
      CrashReportBuilder builder = new CrashReportBuilder();
      builder.sdkVersion = this.sdkVersion;
      builder.gmpAppId = this.gmpAppId;
      builder.platform = this.platform;
      builder.installationUuid = this.installationUuid;
      builder.firebaseInstallationId = this.firebaseInstallationId;
      builder.firebaseAuthenticationToken = this.firebaseAuthenticationToken;
      builder.appQualitySessionId = this.appQualitySessionId;
      builder.buildVersion = this.buildVersion;
      builder.displayVersion = this.displayVersion;
      builder.session = this.session;
      builder.ndkPayload = this.ndkPayload;
      builder.appExitInfo = this.appExitInfo;
      // setFlags is set to 1 together with the copied values.
      builder.setFlags = 1;
      return builder;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof BaseReport) {
         CrashlyticsReport other = (CrashlyticsReport)o;
         // Each nullable field matches when both sides are null or when equals holds. The required
         // fields use equals directly, and platform uses ==.
         if (this.sdkVersion.equals(other.sdkVersion) && this.gmpAppId.equals(other.gmpAppId) && this.platform == other.platform && this.installationUuid.equals(other.installationUuid) && (this.firebaseInstallationId != null ? this.firebaseInstallationId.equals(other.firebaseInstallationId) : other.firebaseInstallationId == null) && (this.firebaseAuthenticationToken != null ? this.firebaseAuthenticationToken.equals(other.firebaseAuthenticationToken) : other.firebaseAuthenticationToken == null) && (this.appQualitySessionId != null ? this.appQualitySessionId.equals(other.appQualitySessionId) : other.appQualitySessionId == null) && this.buildVersion.equals(other.buildVersion) && this.displayVersion.equals(other.displayVersion) && (this.session != null ? this.session.equals(other.session) : other.session == null) && (this.ndkPayload != null ? this.ndkPayload.equals(other.ndkPayload) : other.ndkPayload == null)) {
            // appExitInfo is checked last. It yields true when both values are null or when they
            // are equal; any other case falls through to false.
            AppExitInfo appExitInfo = this.appExitInfo;
            AppExitInfo otherAppExitInfo = other.appExitInfo;
            if (appExitInfo == null) {
               if (otherAppExitInfo == null) {
                  return true;
               }
            } else if (appExitInfo.equals(otherAppExitInfo)) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      // Starts from sdkVersion's hash XOR 1000003. For each later field, the running value is
      // multiplied by 1000003 and XOR-ed with the field's hash, using 0 for a null field. The
      // fields are the same ones equals compares, so equal reports get equal hashes.
      int hash = ((((this.sdkVersion.hashCode() ^ 1000003) * 1000003 ^ this.gmpAppId.hashCode()) * 1000003 ^ this.platform) * 1000003 ^ this.installationUuid.hashCode()) * 1000003;
      hash = (hash ^ (this.firebaseInstallationId == null ? 0 : this.firebaseInstallationId.hashCode())) * 1000003;
      hash = (hash ^ (this.firebaseAuthenticationToken == null ? 0 : this.firebaseAuthenticationToken.hashCode())) * 1000003;
      hash = (((hash ^ (this.appQualitySessionId == null ? 0 : this.appQualitySessionId.hashCode())) * 1000003 ^ this.buildVersion.hashCode()) * 1000003 ^ this.displayVersion.hashCode()) * 1000003;
      hash = (hash ^ (this.session == null ? 0 : this.session.hashCode())) * 1000003;
      hash = (hash ^ (this.ndkPayload == null ? 0 : this.ndkPayload.hashCode())) * 1000003;
      return hash ^ (this.appExitInfo != null ? this.appExitInfo.hashCode() : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CrashlyticsReport{sdkVersion=");
      builder.append(this.sdkVersion);
      builder.append(", gmpAppId=");
      builder.append(this.gmpAppId);
      builder.append(", platform=");
      builder.append(this.platform);
      builder.append(", installationUuid=");
      builder.append(this.installationUuid);
      builder.append(", firebaseInstallationId=");
      builder.append(this.firebaseInstallationId);
      builder.append(", firebaseAuthenticationToken=");
      builder.append(this.firebaseAuthenticationToken);
      builder.append(", appQualitySessionId=");
      builder.append(this.appQualitySessionId);
      builder.append(", buildVersion=");
      builder.append(this.buildVersion);
      builder.append(", displayVersion=");
      builder.append(this.displayVersion);
      builder.append(", session=");
      builder.append(this.session);
      builder.append(", ndkPayload=");
      builder.append(this.ndkPayload);
      builder.append(", appExitInfo=");
      builder.append(this.appExitInfo);
      builder.append("}");
      return builder.toString();
   }
}
