/*
 * A base for EventCallback contexts that builds copies with another priority and renders a
 * readable text form. Both instance methods cast this to EventCallback, so they work only on
 * EventCallback instances.
 */
package unnamed;

import android.util.Base64;

public abstract class TransportContextBase {
    public static ContextBuilder builder() {
        ContextBuilder contextBuilder = new ContextBuilder();
        contextBuilder.priority = EventPriority.DEFAULT;
        return contextBuilder;
    }

    public final EventCallback withPriority(EventPriority priority) {
        ContextBuilder builder = builder();
        EventCallback callback = (EventCallback) this;
        builder.setBackendName(callback.backendName);
        // A null priority is logged and null is returned instead of a new context.
        if (priority != null) {
            builder.priority = priority;
            builder.extras = callback.extras;
            return builder.build();
        }
        NullabilityLog.logNull("Null priority");
        return null;
    }

    @Override
    public final String toString() {
        EventCallback callback = (EventCallback) this;
        // Extras are shown Base64-encoded, or as an empty string when null.
        byte[] bArr = callback.extras;
        // Flag 2 encodes without line wraps
        return ListUtils.append(bArr == null ? "" : Base64.encodeToString(bArr, 2), ")",
                new StringBuilder("TransportContext(").append(callback.backendName).append(", ").append(callback.priority).append(", "));
    }
}
