package unnamed;

/** A list that can be read by position. */
public interface IndexedList {
    int size();

    Object get(int index);
}
