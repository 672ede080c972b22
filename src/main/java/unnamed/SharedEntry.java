package unnamed;

import java.util.concurrent.Future;

/** One shared instance: the value, how many hold it, and its pending destruction, if any. */
public final class SharedEntry {
    public final Object value;
    public int refCount;
    public Future destroyFuture;

    public SharedEntry(Object value) {
        this.value = value;
    }
}
