package unnamed;

/** Passes a DelegatingSource's resolution results and errors on to the listener it was started with. */
public final class DelegatingListener implements ResolverListener {
    public final DelegatingSource source;
    public final ResolverListener delegate;

    public DelegatingListener(DelegatingSource source, ResolverListener delegate) {
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public void onResult(Object result) {
        delegate.onResult(result);
    }

    @Override
    public void onError(ChannelContext error) {
        delegate.onError(error);
    }
}
