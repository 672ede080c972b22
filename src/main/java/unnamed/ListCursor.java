/*
 * Holds an index and offset over items, whose runtime type decides which accessor works: copy
 * needs a String and snapshots all three into a TextPosition, while current needs a List of
 * PageHolder.
 */
package unnamed;

import java.util.List;

public final class ListCursor {
    public int index;
    public int offset;
    // Holds a String for copy() or a List for current()
    public Object items;

    public TextPosition copy() {
        TextPosition result = new TextPosition();
        result.index = this.index;
        result.offset = this.offset;
        result.text = (String) this.items;
        return result;
    }

    public void reset() {
        this.index = 0;
        this.offset = 0;
    }

    public DefaultStrategy current() {
        // Throws IndexOutOfBoundsException when index lies outside the list.
        return ((PageHolder) ((List) this.items).get(this.index)).strategy;
    }
}
