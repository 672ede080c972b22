/*
 * Scoped job that hands any child failure to cancelWithCause and returns that call's result as its
 * own answer.
 */
package unnamed;

public final class ThrowableFilter extends ScopedJob
{
    @Override
    public final boolean onChildFailure(final Throwable t) {
        return this.cancelWithCause(t);
    }
    
    public ThrowableFilter(final JobContext jobContext, final ContinuationHandle continuation) {
        super(jobContext, continuation);
    }
}
