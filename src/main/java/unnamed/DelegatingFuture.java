/*
 * Future that takes on the result of a delegate future when run, so it can be handed to an
 * executor as a task. run links completion to the delegate through setFuture. afterDone drops the
 * reference once complete so the delegate can be collected, and pendingToString shows the delegate
 * while pending.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class DelegatingFuture extends AbstractFuture implements Runnable
{
    public ListenableFuture delegateFuture;
    
    @Override
    public final void afterDone() {
        this.delegateFuture = null;
    }
    
    @Override
    public final String pendingToString() {
        final ListenableFuture delegateFuture = this.delegateFuture;
        String s;
        if (delegateFuture != null) {
            final StringBuilder sb = new StringBuilder();
            sb.append("delegate=[");
            sb.append(delegateFuture);
            sb.append("]");
            s = sb.toString();
        }
        else {
            s = null;
        }
        return s;
    }
    
    @Override
    public final void run() {
        final ListenableFuture delegateFuture = this.delegateFuture;
        // With no delegate set, or after completion has cleared it, run does nothing.
        if (delegateFuture != null) {
            this.setFuture(delegateFuture);
        }
    }
}
