/*
 * Iterator wrapper whose mode decides what next returns. Mode 1, set by the zzbf constructor,
 * yields the keys of that object's map a as Strings and rejects remove. Other modes yield map
 * entries, wrapping an entry in a matching entry type when its value has a particular type, and
 * pass remove to the wrapped iterator.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzael;
import com.google.android.gms.measurement.internal.zzbf;

import java.util.Iterator;
import java.util.Map;

public final class SwitchableIterator implements Iterator {
    public final int mode;
    public final Iterator iterator;

    public SwitchableIterator(zzbf params) {
        this.mode = 1;
        this.iterator = params.a.keySet().iterator();
    }

    public SwitchableIterator(int i, Iterator it) {
        this.mode = i;
        this.iterator = it;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                // Mode 0 wraps an entry whose value is a zzael; other entries pass through
                // unchanged.
                Map.Entry entry = (Map.Entry) this.iterator.next();
                return entry.getValue() instanceof zzael ? new com.google.android.gms.internal.measurement.a(entry) : entry;
            case 1:
                // A key that isn't a String makes this cast throw ClassCastException.
                return (String) this.iterator.next();
            case 2:
                Map.Entry entry2 = (Map.Entry) this.iterator.next();
                // Mode 2 wraps WrappedValue entries in WrappedEntry; every mode above 2 or below 0
                // uses LazyValue and LazyEntry.
                return entry2.getValue() instanceof WrappedValue ? new WrappedEntry(entry2) : entry2;
            default:
                Map.Entry entry3 = (Map.Entry) this.iterator.next();
                return entry3.getValue() instanceof LazyValue ? new LazyEntry(entry3) : entry3;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                this.iterator.remove();
                break;
            case 1:
                // Key iteration is read-only here, so the underlying key set is never changed
                // through this iterator.
                throw new UnsupportedOperationException("Remove not supported");
            case 2:
                this.iterator.remove();
                break;
            default:
                this.iterator.remove();
                break;
        }
    }
}
