package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A ListenableFuture its owner completes (guava's FluentFuture.TrustedFuture): set and
 * setException (and setFuture) are opened to the task that computes the value.
 */
public abstract class TrustedFluentFuture extends AbstractFuture {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setFuture(com.google.common.util.concurrent.ListenableFuture future) {
        return super.setFuture(future);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
