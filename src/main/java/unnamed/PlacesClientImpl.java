package unnamed;

import com.google.android.gms.tasks.Task;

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

    /** The places whose names match the query, as a list of PlacePrediction. */
    public Task findAutocompletePredictions(String query) {
        return backend.executor.execute(query, PlacePrediction.class);
    }

    /** The place with this id, as a ResultWrapper (the backend's answer read by the response processor). */
    public Task fetchPlace(String placeId) {
        return backend.executor.execute(placeId, Request.class).onSuccessTask(new TaskBridge(17, new Processor(new GeometryConverter())));
    }
}
