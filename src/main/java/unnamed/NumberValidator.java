package unnamed;

/**
 * Its class is the lock the billing client's retry settings are read under.
 */
public final class NumberValidator {

    private NumberValidator() {
    }
}
