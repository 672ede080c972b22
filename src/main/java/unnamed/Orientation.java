package unnamed;

/** Checks on a ValueList before it is built. */
public final class Orientation {
    private Orientation() {
    }

    /** Every value must be present. */
    public static void validate(ValueList list) {
        for (int i = 0; i < list.values.size(); i++) {
            if (list.values.get(i) == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }
}
