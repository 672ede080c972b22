package unnamed;

/** Library internal: reads a done future's value for a transform (its value, or its failure thrown). */
public final class DoneFutures {
    private DoneFutures() {
    }

    public static Object a(ValueFuture input) throws Exception {
        Object value = input.a;
        if (value == null) {
            throw new IllegalStateException("Future was expected to be done: " + input);
        }
        if (value instanceof Throwable) {
            throw new java.util.concurrent.ExecutionException((Throwable) value);
        }
        return value == ValueFuture.NULL ? null : value;
    }
}
