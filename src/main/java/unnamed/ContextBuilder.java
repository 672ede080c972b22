/*
 * Collects a transport context's fields and builds it once the required backend name and priority
 * are set; extras may stay null.
 */
package unnamed;

/** Builds an EventCallback (a transport context): backend name, extras and priority. */
public final class ContextBuilder {
    public String backendName;
    public byte[] extras;
    public EventPriority priority;

    public ContextBuilder setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public EventCallback build() {
        if (backendName == null || priority == null) {
            // Each missing name is appended, so with neither set the message ends " backendName
            // priority".
            throw new IllegalStateException("Missing required properties:" + (backendName == null ? " backendName" : "") + (priority == null ? " priority" : ""));
        }
        return new EventCallback(backendName, extras, priority);
    }
}
