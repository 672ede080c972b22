package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** A step of a future chain over an owner (kind picks the owner's role); it passes the value on. */
public final class Function2 implements AsyncFunction {
    public final int kind;
    public final Object owner;

    public Function2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return Futures.immediateFuture(input);
    }
}
