package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Which objects keep a channel in use; while any does, the channel does not stay idle. */
public final class InUseTracker {
    public final Set<Object> inUseObjects = Collections.synchronizedSet(new HashSet<>());

    public void update(Object object, boolean inUse) {
        if (inUse) {
            inUseObjects.add(object);
        } else {
            inUseObjects.remove(object);
        }
    }
}
