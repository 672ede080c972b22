package unnamed;

import java.util.Arrays;

/**
 * The transport context of the upload runtime: the backend events go to, its extras (endpoint
 * and key) and the priority they are sent with. Equal contexts share their pending events.
 */
public final class EventCallback extends TransportContextBase {
    public final String backendName;
    public final byte[] extras;
    public final EventPriority priority;

    public EventCallback(String backendName, byte[] extras, EventPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EventCallback)) {
            return false;
        }
        EventCallback other = (EventCallback) o;
        return backendName.equals(other.backendName) && Arrays.equals(extras, other.extras) && priority == other.priority;
    }

    @Override
    public int hashCode() {
        return (backendName.hashCode() * 31 + Arrays.hashCode(extras)) * 31 + priority.hashCode();
    }
}
