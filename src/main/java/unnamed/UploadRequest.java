package unnamed;

/** A crash report waiting for upload. */
public final class UploadRequest {
    public final CrashlyticsReport report;

    public UploadRequest(CrashlyticsReport report) {
        this.report = report;
    }
}
