package unnamed;

/** Relays received headers to a stream listener. */
public final class HeadersRelay {
    public final StreamEvents listener;

    public HeadersRelay(StreamEvents listener) {
        this.listener = listener;
    }
}
