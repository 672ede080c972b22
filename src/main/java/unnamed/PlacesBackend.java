package unnamed;

import android.os.SystemClock;

/**
 * Sends Places requests: the request's locale and region, the client configuration and the
 * executor that talks to the server. lastLatencyMillis is the time the last request took.
 */
public final class PlacesBackend {
    public final RequestContext requestContext;
    public final RequestConfig config;
    public final RequestExecutor executor;
    public volatile long lastLatencyMillis;

    public PlacesBackend(RequestContext requestContext, RequestConfig config, RequestExecutor executor) {
        this.requestContext = requestContext;
        this.config = config;
        this.executor = executor;
    }

    void recordLatency(long startedAt) {
        lastLatencyMillis = SystemClock.elapsedRealtime() - startedAt;
    }
}
