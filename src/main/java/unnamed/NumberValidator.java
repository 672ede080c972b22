package unnamed;

/**
 * Refuses number text too long to parse in reasonable time. Its class is also the lock
 * ServiceTask2 reads the billing client's retry settings under.
 */
public final class NumberValidator {
    public static final int MAX_LENGTH = 10000;

    private NumberValidator() {
    }

    public static void validate(String text) {
        if (text.length() > MAX_LENGTH) {
            throw new NumberFormatException("Number string too large: " + text.substring(0, 30) + "...");
        }
    }
}
