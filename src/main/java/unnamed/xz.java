package unnamed;

/** Library internal: reads a done future's value for a transform (its value, or its failure thrown). */
public final class xz {
    private xz() {
    }

    public static Object a(x input) throws Exception {
        Object value = input.a;
        if (value == null) {
            throw new IllegalStateException("Future was expected to be done: " + input);
        }
        if (value instanceof Throwable) {
            throw new java.util.concurrent.ExecutionException((Throwable) value);
        }
        return value == x.NULL ? null : value;
    }
}
