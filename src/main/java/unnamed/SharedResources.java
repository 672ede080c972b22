package unnamed;

import java.util.IdentityHashMap;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Instances shared by reference count (grpc's SharedResourceHolder): one entry per key; an entry
 * whose count drops to zero is destroyed a second later on the destroyer thread (RunnableTask
 * kind 4), unless it is taken again before then.
 */
public final class SharedResources {
    public static final SharedResources INSTANCE = new SharedResources();

    public final IdentityHashMap entries = new IdentityHashMap();
    public ScheduledExecutorService destroyer;
}
