/*
 * Checked exception base whose three constructors hand a message, a cause, or both straight to
 * Exception.
 */
package unnamed;

/** Base of the library's checked exceptions. */
public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseException(Throwable cause) {
        super(cause);
    }
}
