package unnamed;

/**
 * Text that cannot be encoded as UTF-8 (an unpaired surrogate).
 */
public final class Utf8Exception extends IllegalArgumentException {
    public Utf8Exception(String message) {
        super(message);
    }
}
