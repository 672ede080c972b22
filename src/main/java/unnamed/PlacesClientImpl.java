package unnamed;

/** The Places client's parts its requests use: the usage reporter, the Wi-Fi scan context and the backend. */
public final class PlacesClientImpl {
    public final AnalyticsReporter reporter;
    public final TaskCallbackAdapter scanContext;
    public final PlacesBackend backend;

    public PlacesClientImpl(AnalyticsReporter reporter, TaskCallbackAdapter scanContext, PlacesBackend backend) {
        this.reporter = reporter;
        this.scanContext = scanContext;
        this.backend = backend;
    }
}
