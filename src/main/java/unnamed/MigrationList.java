package unnamed;

import java.util.AbstractList;

/** The data migrations a data store runs first; EMPTY has none. */
public final class MigrationList extends AbstractList {
    public static final MigrationList EMPTY = new MigrationList();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
