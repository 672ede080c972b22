package unnamed;

import java.util.ArrayList;
import java.util.List;

/** List helpers for usage events. */
public final class EntryLists {
    private EntryLists() {
    }

    /** A mutable copy of the list. */
    public static ArrayList copyOf(List list) {
        return new ArrayList(list);
    }
}
