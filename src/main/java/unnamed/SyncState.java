/*
 * Pairs a per-instance atomic flag and counter, which threads can update without locks, with one
 * pool shared by all instances.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SyncState {
    public final AtomicBoolean running;
    public final AtomicInteger counter;
    public static final SyncPool pool;
    
    static {
        // This runs once at class load, before any instance exists.
        pool = new SyncPool(2);
    }
    
    public SyncState() {
        this.running = new AtomicBoolean();
        this.counter = new AtomicInteger();
    }
}
