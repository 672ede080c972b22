package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A future's state: a holds its value, or a CancelledValue once it was cancelled (library internal). */
public abstract class ValueFuture {
    public volatile Object a;

    /** Sets the value, unless the future is already done. */
    public boolean k(Object value) {
        if (a != null) {
            return false;
        }
        return A.compareAndSet(this, null, value == null ? NULL : value);
    }

    /** Completes this future as the other one is completed (with its value, if it has one). */
    public boolean m(ValueFuture other) {
        if (a != null) {
            return false;
        }
        Object value = other.a;
        return A.compareAndSet(this, null, value == null ? other : value);
    }

    /** The value a null result is stored as. */
    public static final Object NULL = new Object();

    private static final AtomicReferenceFieldUpdater<ValueFuture, Object> A =
            AtomicReferenceFieldUpdater.newUpdater(ValueFuture.class, Object.class, "a");
}
