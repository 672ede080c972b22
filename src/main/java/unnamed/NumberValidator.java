package unnamed;

/**
 * Limits on number text: a number string longer than 10000 characters is refused. Its class is
 * also the lock the billing client's retry settings are read under.
 */
public final class NumberValidator {
    private static final int MAX_LENGTH = 10000;

    private NumberValidator() {
    }

    /** Throws NumberFormatException when the number text is too long to parse. */
    public static void validate(String value) {
        if (value.length() > MAX_LENGTH) {
            throw new NumberFormatException("Number string too large: " + value.substring(0, 30) + "...");
        }
    }
}
