/*
 * Keeps two volatile fields, h and i, that are changed atomically through one ATOMIC_HELPER chosen
 * when the class loads. Field updaters bound to those fields by name are tried first. If building
 * them throws anything, a locking helper is used instead and the failure is logged as severe.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;

public abstract class AggregateFutureState extends TrustedFutureBase {

  public static final LazyLogger log = new LazyLogger(AggregateFutureState.class, 0);

  public static final AtomicHelper ATOMIC_HELPER;

  // field names are looked up by the updaters below
  public volatile Set h;
  public volatile int i;

  static {
    AtomicHelper atomicHelper;
    Throwable thrownException = null;
    try
    {
      atomicHelper =
          new FieldUpdaterHelper(
              AtomicReferenceFieldUpdater.newUpdater(AggregateFutureState.class, Set.class, "h"),
              AtomicIntegerFieldUpdater.newUpdater(AggregateFutureState.class, "i"));
    }
      catch (final Throwable atomicReferenceFieldUpdaterFailure)
    {
      atomicHelper = new LockingHelper();
      thrownException = atomicReferenceFieldUpdaterFailure;
    }
    // The helper is assigned before logging, so ATOMIC_HELPER is set even when the updaters
    // failed.
    ATOMIC_HELPER = atomicHelper;

    if (thrownException != null) {
      log.get().log(Level.SEVERE, "SafeAtomicHelper is broken!", thrownException);
    }
  }
}
