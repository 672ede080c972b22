/*
 * Application exception whose three constructors pass a message, a cause, or both straight to
 * BaseException.
 */
package unnamed;

public final class AppException extends BaseException {
    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppException(Throwable cause) {
        super(cause);
    }
}
