package unnamed;

/** The destinations transports are made for. */
public final class TransportDestinations {
    /** The backend's own endpoint, without an API key. */
    public static final EncodedEvent DEFAULT = new EncodedEvent(null, null);

    private TransportDestinations() {
    }
}
