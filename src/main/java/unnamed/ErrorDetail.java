package unnamed;

/** The detail of a failure, kept by whoever reports it. */
public final class ErrorDetail {
    public static ErrorDetail create() {
        return new ErrorDetail();
    }
}
