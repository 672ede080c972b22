package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the listeners of app-update install status and tells each of a new status. */
public final class InstallStatusRegistry {
    public final Set listeners = new LinkedHashSet();

    public synchronized void register(StatusListener listener) {
        listeners.add(listener);
    }

    public synchronized void unregister(StatusListener listener) {
        listeners.remove(listener);
    }

    public synchronized void notifyStatus(ChannelContext status) {
        for (Object listener : listeners.toArray()) {
            ((StatusListener) listener).onStatus(status);
        }
    }
}
