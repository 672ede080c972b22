package unnamed;

import java.util.concurrent.Future;

/** The timer of the next hedged attempt; cancelled under the stream's lock. */
public final class HedgingTimer {
    public final Object lock;
    public boolean cancelled;
    public Future future;

    public HedgingTimer(Object lock) {
        this.lock = lock;
    }

    public void setFuture(Future future) {
        synchronized (lock) {
            if (!cancelled) {
                this.future = future;
            }
        }
    }
}
