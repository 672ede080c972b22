package unnamed;

/** The connectivity state of a channel or subchannel (as grpc's ConnectivityState). */
public enum ConnectivityState {
    CONNECTING,
    READY,
    TRANSIENT_FAILURE,
    IDLE,
    SHUTDOWN
}
