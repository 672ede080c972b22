package unnamed;

/** Told that an attempt failed, so its held state is dropped before a new one. */
public interface Retryable {
    void clearState(Throwable error);
}
