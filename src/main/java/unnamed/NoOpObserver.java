/*
 * Both methods only cast their argument to Policy and touch it, so a non-Policy argument throws
 * ClassCastException and null throws NullPointerException.
 */
package unnamed;

public final class NoOpObserver implements ObjectValidator {
    @Override // unnamed.ObjectValidator
    public final void validate(Object obj) {
        ((Policy) obj).getClass();
    }

    @Override // unnamed.ObjectValidator
    public final void verify(Object obj) {
        ((Policy) obj).getClass();
    }
}
