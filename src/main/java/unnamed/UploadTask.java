package unnamed;

/** One event for the upload runtime: its payload, priority and optional product data. */
public final class UploadTask {
    public final Object payload;
    public final EventPriority priority;
    public final Object productData;

    public UploadTask(Object payload, EventPriority priority, Object productData) {
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }
}
