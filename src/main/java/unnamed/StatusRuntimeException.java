package unnamed;

/** A call failed with this status. */
public final class StatusRuntimeException extends RuntimeException {
    public final ChannelContext status;

    public StatusRuntimeException(ChannelContext status) {
        super(status.description == null ? status.code.toString() : status.code + ": " + status.description, status.cause);
        this.status = status;
    }
}
