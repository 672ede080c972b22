/*
 * Keeps a parent and two resource ids read once from a tinted attribute array, 0 where an
 * attribute holds no resource; the sparse array starts empty.
 */
package unnamed;

import android.util.SparseArray;

import androidx.appcompat.widget.TintTypedArray;

public final class StyleResourceHolder {
    public final SparseArray sparseArray = new SparseArray();
    public final int firstResId;
    public final int secondResId;
    public final StyleParent parent;

    public StyleResourceHolder(StyleParent parent, TintTypedArray array) {
        this.parent = parent;
        this.firstResId = array.getResourceId(28, 0);
        this.secondResId = array.getResourceId(53, 0);
    }
}
