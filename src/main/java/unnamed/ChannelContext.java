package unnamed;

/**
 * The status of a call (as grpc's Status): its code, an optional description and an optional
 * cause. Statuses are immutable; withDescription and withCause give changed copies.
 */
public final class ChannelContext {
    public static final ChannelContext OK = new ChannelContext(StatusCode.OK, null, null);
    /** A call cancelled by its own side (code CANCELLED). */
    public static final ChannelContext FAILED = new ChannelContext(StatusCode.CANCELLED, null, null);
    public static final ChannelContext UNKNOWN = new ChannelContext(StatusCode.UNKNOWN, null, null);
    public static final ChannelContext INTERNAL = new ChannelContext(StatusCode.INTERNAL, null, null);
    public static final ChannelContext UNAVAILABLE = new ChannelContext(StatusCode.UNAVAILABLE, null, null);

    public final StatusCode code;
    public final String description;
    public final Throwable cause;

    private ChannelContext(StatusCode code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    public static ChannelContext fromCode(StatusCode code) {
        return new ChannelContext(code, null, null);
    }

    /** The status a throwable carries (its own, or a cause's), else UNKNOWN with the throwable as cause. */
    public static ChannelContext statusOf(Throwable t) {
        for (Throwable cause = t; cause != null; cause = cause.getCause()) {
            if (cause instanceof StatusRuntimeException) {
                return ((StatusRuntimeException) cause).status;
            }
        }
        return UNKNOWN.withCause(t);
    }

    public ChannelContext withDescription(String description) {
        return new ChannelContext(code, description, cause);
    }

    public ChannelContext withCause(Throwable cause) {
        return new ChannelContext(code, description, cause);
    }

    public boolean isOk() {
        return code == StatusCode.OK;
    }

    @Override
    public String toString() {
        return "Status{code=" + code + ", description=" + description + ", cause=" + cause + "}";
    }
}
