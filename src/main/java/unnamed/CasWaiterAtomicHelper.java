/*
 * Implements the updater with monitor locks instead of hardware compare-and-set: each cas method
 * locks the given future, compares one of its fields by reference (==, not equals) and writes the
 * update only on a match, returning whether it wrote. The two waiter-node setters write directly
 * without taking any lock.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzo;

/**
 * Updates the fields of a future, guarding each compare-and-set with a lock on that future.
 */
public final class CasWaiterAtomicHelper extends FutureAtomicUpdater {

  @Override
  public final void setWaiterNext(WaiterNode node, WaiterNode newValue) {
    node.next = newValue;
  }

  @Override
  public final void setWaiterThread(WaiterNode node, Thread newValue) {
    node.thread = newValue;
  }

  @Override
  public final boolean casWaiters(
      zzo future,
      WaiterHead expect,
      WaiterHead update) {
    // Holding the future's monitor makes the read, compare and write one step with respect to
    // every other cas method here on the same future.
    synchronized (future) {
      if (future.b == expect) {
        future.b = update;
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean casValue(zzo future, Object expect, Object update) {
    synchronized (future) {
      if (future.a == expect) {
        future.a = update;
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean casNext(zzo future, WaiterNode expect, WaiterNode update) {
    synchronized (future) {
      if (future.c == expect) {
        future.c = update;
        return true;
      }
      return false;
    }
  }
}
