package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Runs a FutureCallable and completes its CallableFutureTask with the future it returns, or with the failure. */
public final class CallableAdapter extends InterruptibleRunnable {
    public final CallableFutureTask future;
    public final FutureCallable callable;

    public CallableAdapter(CallableFutureTask future, FutureCallable callable) {
        this.future = future;
        this.callable = callable;
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public Object runInterruptibly() throws Exception {
        return callable.call();
    }

    @Override
    public void afterRanInterruptibly(Object result, Throwable error) {
        if (error == null) {
            future.setFuture((ListenableFuture) result);
        } else {
            future.setException(error);
        }
    }

    /** CallableFutureTask.pendingToString shows the running task by this. */
    @Override
    public String toString() {
        return callable.toString();
    }
}
