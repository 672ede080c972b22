package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** State shared by every user of JsonInternal: values cached under a key. */
public final class SharedState {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
