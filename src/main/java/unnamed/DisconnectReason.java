package unnamed;

/** Why a transport is being shut down. */
public enum DisconnectReason {
    SUBCHANNEL_SHUTDOWN
}
