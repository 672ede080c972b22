/*
 * Holds a named, lock-free set of distinct byte arrays that threads can add to concurrently, and
 * that orders by name. The value field is a single byte[] while there is one entry and a byte[][]
 * once there are two or more. addBytes builds an enlarged copy and installs it by compare-and-swap
 * through Unsafe at VALUE_OFFSET, retrying when another thread changed the value first.
 */
package unnamed;

import java.util.Arrays;

import sun.misc.Unsafe;

public final class AtomicByteArrays implements Comparable
{
    /**
     * Offset of the value field that addBytes uses for compare-and-swap. Any failure while looking
     * it up is rethrown unchecked and fails class initialization.
     */
    public static final long VALUE_OFFSET;
    public final String name;
    public volatile Object value;
    
    static {
        try {
            VALUE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(AtomicByteArrays.class.getDeclaredField(""));
        }
        catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    public AtomicByteArrays(final byte[] value, final String name) {
        this.name = name;
        this.value = value;
    }
    
    public final void addBytes(final byte[] bytes) {
        // Entries already compared stay compared across retries, since the stored value only grows.
        int n = 0;
        retry:
        while (true) {
            final Object current = this.value;
            byte[][] updated;
            if (!(current instanceof byte[])) {
                final byte[][] array = (byte[][])current;
                int length;
                while (true) {
                    length = array.length;
                    if (n >= length) {
                        break;
                    }
                    if (Arrays.equals(bytes, array[n])) {
                        return;
                    }
                    ++n;
                }
                // No entry matched, so the array is copied one slot longer and bytes is appended;
                // for example, three entries become four with bytes at index 3. The old array is
                // never changed, so readers still holding it see a consistent set.
                updated = Arrays.copyOf(array, length + 1);
                updated[length] = bytes;
            }
            else {
                final byte[] single = (byte[])current;
                if (Arrays.equals(bytes, single)) {
                    return;
                }
                // Going from one entry to two switches the representation to byte[][]. n becomes 1
                // because index 0 of this array and of any later one holds single, which was
                // already compared.
                updated = new byte[2][];
                updated[0] = single;
                n = 1;
                updated[1] = bytes;
            }
            while (true) {
                final Unsafe unsafe = UnsafeAccess.UNSAFE;
                final long offset = AtomicByteArrays.VALUE_OFFSET;
                if (unsafe.compareAndSwapObject(this, offset, current, updated)) {
                    break;
                }
                // A failed swap is retried in place only while value still holds current. If
                // another thread installed a different array, the search restarts against that
                // array.
                if (unsafe.getObjectVolatile(this, offset) != current) {
                    continue retry;
                }
            }
            return;
        }
    }
    
    @Override
    public final int compareTo(final Object o) {
        // The argument is cast to String, so it must be a name to compare against; passing another
        // AtomicByteArrays throws ClassCastException.
        return this.name.compareTo((String)o);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
