package unnamed;

/** A call as its caller sees it: it can be cancelled with a message and cause. */
public interface ClientCall {
    void cancel(String message, Throwable cause);
}
