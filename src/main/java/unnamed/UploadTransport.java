package unnamed;

/**
 * A named transport of the upload runtime: events sent on it go to its backend context (with the
 * event's own priority), encoded later by its transformer.
 */
public final class UploadTransport {
    public final String name;
    public final CharsetName encoding;
    public final PayloadTransformer transformer;
    public final EventCallback backend;
    public final TransportRuntime runtime;

    public UploadTransport(String name, CharsetName encoding, PayloadTransformer transformer, EventCallback backend, TransportRuntime runtime) {
        this.name = name;
        this.encoding = encoding;
        this.transformer = transformer;
        this.backend = backend;
        this.runtime = runtime;
    }

    /** Queues the event; the callback (may be null) hears whether it was stored. */
    public void send(UploadTask event, SubmitCallback callback) {
        runtime.eventStore.schedule(backend.withPriority(event.priority), event, callback);
    }
}
