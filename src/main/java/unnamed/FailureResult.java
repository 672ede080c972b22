/*
 * Wraps a thrown exception as a value; two failures are equal when their exceptions are equal, and
 * the hash is the exception's, so the two always agree.
 */
package unnamed;

/** The failed outcome of a computation (kotlin's Result.Failure): holds the exception. */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FailureResult && exception.equals(((FailureResult) other).exception);
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ')';
    }
}
