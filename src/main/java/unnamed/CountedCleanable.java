/*
 * Packs a reference count and a cleaned-slot count into one volatile int, changed lock-free both
 * through an AtomicIntegerFieldUpdater and through Unsafe at the same field offset. The node
 * counts as removed once that word equals getPointerCount() while getNext() is non-null. After
 * that, tryAcquireRef refuses new references.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class CountedCleanable extends AtomicNode implements Cleanable {
    public static final AtomicIntegerFieldUpdater COUNTER_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CountedCleanable.class, "cleanedAndPointers$volatile");
    public static final long COUNTER_OFFSET;
    // Low 16 bits count cleaned slots, the bits above count pointers.
    private volatile int cleanedAndPointers$volatile;
    public final long address;

    static {
        try {
            // The raw offset lets the Unsafe volatile read and compare-and-swap below act on the
            // same field that the updater changes.
            COUNTER_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(CountedCleanable.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CountedCleanable(long address, CountedCleanable parent, int n) {
        super(parent);
        this.address = address;
        // Starts with n in the high part and zero cleaned, so n = 2 gives 0x20000.
        cleanedAndPointers$volatile = n << 16;
    }

    @Override
    public final boolean isRemoved() {
        return (UnsafeHolder.UNSAFE.getIntVolatile(this, COUNTER_OFFSET) == getPointerCount()) && getNext() != null;
    }

    public final boolean releaseRef() {
        // Adding 0xFFFF << 16 wraps around to subtracting 1 << 16, so one pointer is dropped. True
        // means this drop left the word in the removed state.
        return COUNTER_UPDATER.addAndGet(this, 0xFFFF << 16) == getPointerCount() && getNext() != null;
    }

    public abstract int getPointerCount();

    public final void acquireRef() {
        // Counts one slot in the low bits; only the call that makes the word equal
        // getPointerCount() calls remove().
        if (COUNTER_UPDATER.incrementAndGet(this) == getPointerCount()) {
            remove();
        }
    }

    public final boolean tryAcquireRef() {
        int i;
        // Retries until the pointer part goes up by one with no concurrent change in between, or
        // gives up as soon as the removed state is seen.
        do {
            i = UnsafeHolder.UNSAFE.getIntVolatile(this, COUNTER_OFFSET);
            if (i == getPointerCount() && getNext() != null) {
                return false;
            }
        } while (!UnsafeHolder.UNSAFE.compareAndSwapInt(this, COUNTER_OFFSET, i, i + (1 << 16)));
        return true;
    }

    public abstract void dispatchEvent(int i, SlotContext event);

    // Rethrows the given throwable without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
