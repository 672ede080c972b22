package unnamed;

/** Told of a failure of a transport's socket. */
public interface TransportErrorHandler {
    void onException(Throwable failure);
}
