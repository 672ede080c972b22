/*
 * Wraps another AddressResolver and forwards authority, start, refresh and shutdown to it.
 * Listeners passed to start are wrapped in a DelegatingListener tied to this source. On shutdown
 * the delegate is stopped first, and only then is a task queued for the upstream owner on its sync
 * context.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class DelegatingSource extends AddressResolver {

    public final AddressResolver delegate;
    public final ResolverOwner upstream;

    public DelegatingSource(AddressResolver delegate, ResolverOwner upstream) {
        this.delegate = delegate;
        this.upstream = upstream;
    }

    @Override
    public final String getAuthority() {
        return delegate.getAuthority();
    }

    @Override
    public final void start(ResolverListener listener) {
        // The delegate never sees the caller's listener directly; it receives a wrapper that also
        // holds this source.
        DelegatingListener wrapped = new DelegatingListener(this, listener);
        delegate.start(wrapped);
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
        ResolverOwner owner = upstream;
        SyncContext context = owner.syncContext;
        // Checks the calling thread, queues a DispatchTask built with code 16 and the owner, then
        // drains the context so the queued work runs before shutdown returns.
        context.checkThread();
        context.enqueue(new DispatchTask(16, owner));
        context.drain();
    }

    @Override
    public final void refresh() {
        delegate.refresh();
    }

    @Override
    @NonNull
    public final String toString() {
        SnackbarManager helper = CommonUtils.toStringHelper(this);
        helper.addValue(delegate, "delegate");
        return helper.toString();
    }

}
