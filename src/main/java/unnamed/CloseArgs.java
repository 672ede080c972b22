package unnamed;

/** How a call closed, kept until its listener can be told. */
public final class CloseArgs {
    public final ChannelContext status;
    public final RpcProgress progress;
    public final Metadata trailers;

    public CloseArgs(ChannelContext status, RpcProgress progress, Metadata trailers) {
        this.status = status;
        this.progress = progress;
        this.trailers = trailers;
    }
}
