/*
 * Keeps a node of a concurrent doubly linked list whose next and prev links are read and written
 * through Unsafe field offsets rather than plain field access. The next link may hold the
 * ListSymbols.CLOSED marker, which getNext reports as null, so callers see a closed node as having
 * no successor. Subclasses decide through isRemoved whether a node is logically deleted.
 * removeNode then unlinks a node by joining its nearest live predecessor to its nearest live
 * successor, retrying when neighbours change during the splice.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class AtomicNode {
    public static final int NOT_USED;
    /**
     * Offsets of the two volatile link fields, resolved once in the static block and used by every
     * Unsafe read, write and compare-and-swap below.
     */
    public static final long NEXT_OFFSET;
    public static final long PREV_OFFSET;
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    static {
        try {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            NOT_USED = 0;
            NEXT_OFFSET = unsafe.objectFieldOffset(AtomicNode.class.getDeclaredField("_next$volatile"));
            PREV_OFFSET = unsafe.objectFieldOffset(AtomicNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable throwable) {
            // Wrapping rethrow in a throw statement lets the compiler accept that the static
            // finals are assigned on every normal path.
            throw rethrow(throwable);
        }
    }

    public AtomicNode(CountedCleanable countedCleanable) {
        // A new node starts with its prev link set to the given node and its next link null.
        this._prev$volatile = countedCleanable;
    }

    public final void clearPrev() {
        UnsafeAccess.UNSAFE.putObjectVolatile(this, PREV_OFFSET, null);
    }

    public final AtomicNode getNext() {
        Object next = UnsafeAccess.UNSAFE.getObjectVolatile(this, NEXT_OFFSET);
        if (next == ListSymbols.CLOSED) {
            return null;
        }
        return (AtomicNode) next;
    }

    public abstract boolean isRemoved();

    public final void removeNode() {
        // A node whose next is null or CLOSED is returned from at once, without changing any link.
        AtomicNode next = getNext();
        if (next == null) {
            return;
        }
        // Link the nearest live predecessor with the nearest live successor, restarting when a neighbour is removed meanwhile
        restart:
        while (true) {
            AtomicNode prev = (AtomicNode) UnsafeAccess.UNSAFE.getObjectVolatile(this, PREV_OFFSET);
            // Walk back past removed predecessors; prev ends as the nearest live node, or null if
            // the chain runs out.
            while (prev != null && prev.isRemoved()) {
                prev = (AtomicNode) UnsafeAccess.UNSAFE.getObjectVolatile(prev, PREV_OFFSET);
            }
            AtomicNode candidate = getNext();
            // Null check: throws NullPointerException if next became null or CLOSED after the
            // first check.
            candidate.getClass();
            AtomicNode current;
            while (true) {
                current = candidate;
                // Skip forward over removed successors, stopping at the first live node, or at a
                // removed node that has no successor.
                if (current.isRemoved()) {
                    candidate = current.getNext();
                    if (candidate != null) {
                        continue;
                    }
                }
                break;
            }
            while (true) {
                Object expected = UnsafeAccess.UNSAFE.getObjectVolatile(current, PREV_OFFSET);
                // A successor whose prev is already null keeps null, so the swap never links a
                // node that has no predecessor.
                AtomicNode newPrev = expected == null ? null : prev;
                Unsafe unsafe;
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    // On success the successor points back at the live predecessor, and the
                    // predecessor's next is then set forward to the successor.
                    if (unsafe.compareAndSwapObject(current, PREV_OFFSET, expected, newPrev)) {
                        if (prev != null) {
                            unsafe.putObjectVolatile(prev, NEXT_OFFSET, current);
                        }
                        // If either end of the splice was removed in the meantime, the links may
                        // skip a live node or keep a dead one, so the whole search restarts.
                        if ((current.isRemoved() && current.getNext() != null) || (prev != null && prev.isRemoved())) {
                            continue restart;
                        }
                        return;
                    }
                } while (unsafe.getObjectVolatile(current, PREV_OFFSET) == expected);
            }
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, be thrown without being
     * declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
