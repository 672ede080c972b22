package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/** The future of a call's answer; fail completes it with the failure. */
public final class ResponseFuture extends AbstractFuture {
    public boolean fail(Object value, Throwable failure) {
        return setException(failure);
    }
}
