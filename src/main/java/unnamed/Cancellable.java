package unnamed;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A blocking wait that can be cancelled (SwitchedRunnable kind 22): releasing the lock wakes the
 * waiter, the state's flag marks it cancelled, and cancel() lets the subclass clean up.
 */
public abstract class Cancellable {
    public static int code;

    public final Semaphore lock = new Semaphore(0);
    public final State state = new State();

    public abstract void cancel();

    public static final class State {
        public final Object flag = new AtomicBoolean(false);
    }
}
