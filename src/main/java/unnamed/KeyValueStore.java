/*
 * Stores extras as {key, value} rows in a small array that is searched linearly by key identity.
 */
package unnamed;

import java.util.List;

public final class KeyValueStore {

    public static final Object[][] EMPTY = new Object[0][2];
    public final DefaultStrategy defaultStrategy = DefaultStrategy.DEFAULT;
    public List items;
    public Object[][] extrasTable = EMPTY;

    /**
     * An existing key has its row replaced. A new key grows the table by exactly one row, copying
     * all the old rows, so n inserts cost O(n²). Two equal but distinct key objects get separate
     * rows.
     */
    public final void putExtra(final ConfigKey key, final Object value) {
        int index = -1;
        for (int i = 0; i < extrasTable.length; i++) {
            // extras[i][0] stores the ConfigKey. Use identity (==) to find the key.
            if (key == extrasTable[i][0]) {
                index = i;
                break;
            }
        }

        Object[][] table = extrasTable;
        if (index == -1) {
            // Grow by one slot.
            Object[][] newTable = new Object[table.length + 1][2];
            System.arraycopy(table, 0, newTable, 0, table.length);
            index = newTable.length - 1;
            extrasTable = newTable;
            table = newTable;
        }
        // A fresh row array is stored instead of editing the old one, so row arrays shared with an
        // earlier table are never changed.
        table[index] = new Object[]{key, value};
    }

}
