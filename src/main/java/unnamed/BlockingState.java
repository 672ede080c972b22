package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * The state of a blocking call run inside a job (kotlinx runInterruptible's ThreadState): while it
 * works (0), a cancellation of the job interrupts the thread that made this state (2, then 3);
 * dispose ends the work (1) and clears an interrupt the cancellation left.
 */
public final class BlockingState implements Function1 {
    public static final int WORKING = 0;
    public static final int FINISHED = 1;
    public static final int INTERRUPTING = 2;
    public static final int INTERRUPTED = 3;

    /** The offset of state, for Unsafe compare-and-swap. */
    public static final long STATE_OFFSET;

    static {
        try {
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(BlockingState.class.getDeclaredField("state"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public volatile int state = WORKING;
    public final Thread targetThread = Thread.currentThread();
    public DisposableHandle handle;

    public static void rejectState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    private boolean casState(int expected, int value) {
        return UnsafeAccess.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, expected, value);
    }

    /** Called when the job is cancelled. */
    @Override
    public Object invoke(Object cause) {
        while (true) {
            int current = state;
            if (current != WORKING) {
                if (current == FINISHED || current == INTERRUPTING || current == INTERRUPTED) {
                    return Unit.INSTANCE;
                }
                rejectState(current);
            }
            if (casState(WORKING, INTERRUPTING)) {
                targetThread.interrupt();
                state = INTERRUPTED;
                return Unit.INSTANCE;
            }
        }
    }

    /** Ends the work: no later interrupt, and one already given is cleared. */
    public void dispose() {
        while (true) {
            int current = state;
            if (current == WORKING) {
                if (casState(WORKING, FINISHED)) {
                    if (handle != null) {
                        handle.dispose();
                    }
                    return;
                }
            } else if (current == INTERRUPTING) {
                // The cancelling thread is about to interrupt: wait for it.
                Thread.yield();
            } else if (current == INTERRUPTED) {
                Thread.interrupted();
                return;
            } else {
                rejectState(current);
            }
        }
    }
}
