/*
 * ChannelListener that ignores almost every callback, shared as INSTANCE. Incoming streams are
 * still validated, default options gain a "noop" entry, and isReady reports false.
 */
package unnamed;

public class NoOpListener implements ChannelListener {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override // unnamed.ChannelListener
    public final void setConfigRegistry(ConfigRegistry registry) {
    }

    @Override // unnamed.ChannelListener
    public final void setHeaderEncoding(HeaderEncoding header) {
    }

    /**
     * Not final, unlike most callbacks here, so a subclass may react to stream state changes.
     */
    @Override // unnamed.ChannelListener
    public void setStreamState(StreamState state) {
    }

    @Override // unnamed.ChannelListener
    public final void onStreamReceived(ProtoInputStream stream) {
        // The stream is checked by ProtoValidation, but its contents are otherwise discarded.
        ProtoValidation.requireValid(stream);
    }

    @Override // unnamed.ChannelListener
    public final void setStreamProvider(StreamProvider provider) {
    }

    @Override // unnamed.ChannelListener
    public void addDefaultOption(OptionList list) {
        // Adds the "noop" entry to the caller's option list; like setStreamState, this can be
        // overridden.
        list.options.add("noop");
    }

    @Override // unnamed.ChannelListener
    public final void setChannelContext(ChannelContext context) {
    }

    @Override // unnamed.ChannelListener
    public final void onSizeSet(int i) {
    }

    @Override // unnamed.ChannelListener
    public final void onRequested(int i) {
    }

    @Override // unnamed.ChannelListener
    public final void onLimitSet(int i) {
    }

    @Override // unnamed.ChannelListener
    public final void onStarted() {
    }

    @Override // unnamed.ChannelListener
    public final void onClosed() {
    }

    @Override // unnamed.ChannelListener
    public final void onFlushed() {
    }

    @Override // unnamed.ChannelListener
    public final boolean isReady() {
        // Always false, so callers checking readiness never treat this listener as ready.
        return false;
    }
}
