/*
 * Carries out the waiter, listener and value updates of a future with synchronized blocks instead
 * of atomic instructions. Each swap or compare-and-set holds the monitor of the object it changes.
 * The swap methods install a TOMBSTONE marker and return the list that was there before, so later
 * callers can tell that the list has already been taken.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzcu;

public final class LockingFutureHelper extends FutureStateHelper {
    @Override
    public final WaiterNode swapWaiters(zzcu future) {
        WaiterNode previous;
        WaiterNode tombstone = WaiterNode.TOMBSTONE;
        synchronized (future) {
            // If field c already holds the tombstone it is left alone, and the tombstone itself is
            // returned; a caller can therefore take the waiter list only once.
            previous = future.c;
            if (previous != tombstone) {
                future.c = tombstone;
            }
        }
        return previous;
    }

    @Override
    public final ListenerNode swapListeners(zzcu future) {
        ListenerNode previous;
        ListenerNode tombstone = ListenerNode.TOMBSTONE;
        synchronized (future) {
            // Same one-time swap for the ListenerNode in field b, with ListenerNode.TOMBSTONE as
            // the marker.
            previous = future.b;
            if (previous != tombstone) {
                future.b = tombstone;
            }
        }
        return previous;
    }

    @Override
    public final void setNext(WaiterNode waiter, WaiterNode next) {
        // Plain writes made without any lock.
        waiter.next = next;
    }

    @Override
    public final void setThread(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean casWaiters(FutureState state, WaiterNode expected, WaiterNode update) {
        synchronized (state) {
            // Compares references, not equals; the write happens only when the current waiters are
            // exactly the expected object.
            if (state.waiters != expected) {
                return false;
            }
            state.waiters = update;
            return true;
        }
    }

    @Override
    public final boolean casListeners(zzcu future, ListenerNode expected, ListenerNode update) {
        synchronized (future) {
            if (future.b != expected) {
                return false;
            }
            future.b = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(FutureState state, Object expected, Object update) {
        // Reference compare-and-set of the stored value under the state's monitor.
        synchronized (state) {
            if (state.value != expected) {
                return false;
            }
            state.value = update;
            return true;
        }
    }
}
