package unnamed;

/** Checks on arrays. */
public final class ArrayChecks {
    private ArrayChecks() {
    }

    /** Throws NullPointerException when one of the first length elements is null. */
    public static void checkElementsNotNull(int length, Object[] array) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }
}
