package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * Completes with a source future's value; when the source fails with the given exception type,
 * completes with the fallback function's value for that exception instead (guava's catching
 * future). It runs as the source's listener.
 */
public final class FallbackFuture extends TrustedFluentFuture implements Runnable {
    public final ListenableFuture source;
    public final Class exceptionType;
    public final Function fallback;

    public FallbackFuture(ListenableFuture source, Class exceptionType, Function fallback) {
        this.source = source;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    @Override
    public void run() {
        if (source.isCancelled()) {
            cancel(false);
            return;
        }
        try {
            set(source.get());
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (exceptionType.isInstance(cause)) {
                try {
                    set(fallback.apply(cause));
                } catch (Throwable t) {
                    setException(t);
                }
            } else {
                setException(cause);
            }
        } catch (Throwable t) {
            setException(t);
        }
    }
}
