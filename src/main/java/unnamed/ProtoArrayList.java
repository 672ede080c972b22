/*
 * An ArrayList that can be frozen: after makeImmutable, the overridden add, set, remove by index
 * and clear throw UnsupportedOperationException instead of changing it. The flag only goes from
 * true to false.
 */
package unnamed;

import java.util.ArrayList;

/** The array-backed repeated field; EMPTY is the shared immutable empty one. */
public final class ProtoArrayList extends ArrayList implements ProtoList {
    public static final ProtoArrayList EMPTY = new ProtoArrayList();

    static {
        // Frozen at class load, so the shared empty instance cannot gain elements through the
        // guarded calls.
        EMPTY.makeImmutable();
    }

    private boolean modifiable = true;

    @Override
    public boolean isModifiable() {
        return modifiable;
    }

    @Override
    public void makeImmutable() {
        modifiable = false;
    }

    /**
     * Each overriding mutator calls this first, so a frozen list throws before ArrayList changes
     * anything.
     */
    private void ensureModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(Object element) {
        ensureModifiable();
        return super.add(element);
    }

    @Override
    public void add(int index, Object element) {
        ensureModifiable();
        super.add(index, element);
    }

    @Override
    public Object set(int index, Object element) {
        ensureModifiable();
        return super.set(index, element);
    }

    @Override
    public Object remove(int index) {
        ensureModifiable();
        return super.remove(index);
    }

    @Override
    public void clear() {
        ensureModifiable();
        super.clear();
    }
}
