// Stand-in for Google Play services Tasks API: a result that completes later, with listeners and continuations.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

/**
 * A working task: completes once with a result, an exception, or as cancelled. Listeners added
 * without an executor run on the main looper, as on a phone; a listener added after completion
 * is still dispatched.
 */
public class Task<TResult> {
    /**
     * Holds its own completion state and listener queue, whereas Play services' Task is abstract
     * and keeps these in a subclass. whenDone wraps each listener or continuation and queues it
     * until one of the try-set methods completes the task; finish then hands it to its executor,
     * and MAIN_THREAD posts to the main looper as TaskExecutors.MAIN_THREAD does.
     */
    static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private final Object lock = new Object();
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    public Task() {
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Task<TResult> addOnCompleteListener(Executor executor, final OnCompleteListener<TResult> listener) {
        whenDone(executor, new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(MAIN_THREAD, listener);
    }

    public Task<TResult> addOnSuccessListener(Executor executor, final OnSuccessListener<? super TResult> listener) {
        whenDone(executor, new Runnable() {
            @Override
            public void run() {
                if (isSuccessful()) {
                    listener.onSuccess(result);
                }
            }
        });
        return this;
    }

    public <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation) {
        return continueWith(MAIN_THREAD, continuation);
    }

    public <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, final Continuation<TResult, TContinuationResult> continuation) {
        final Task<TContinuationResult> next = new Task<>();
        whenDone(executor, new Runnable() {
            @Override
            public void run() {
                try {
                    next.setResult(continuation.then(Task.this));
                } catch (RuntimeExecutionException e) {
                    next.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                } catch (CancellationException e) {
                    next.trySetCanceled();
                } catch (Exception e) {
                    next.setException(e);
                }
            }
        });
        return next;
    }

    /** On success, the task the continuation makes from the result; a failure or cancellation passes on. */
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(final SuccessContinuation<TResult, TContinuationResult> continuation) {
        // Only this main-thread form exists; Play services also has onSuccessTask(Executor,
        // SuccessContinuation).
        final Task<TContinuationResult> next = new Task<>();
        whenDone(MAIN_THREAD, new Runnable() {
            @Override
            public void run() {
                if (!isSuccessful()) {
                    next.passOn(Task.this);
                    return;
                }
                // Any exception from the continuation fails the next task as it is, including
                // RuntimeExecutionException and CancellationException. Play services unwraps the
                // cause of a RuntimeExecutionException and cancels on CancellationException, as
                // continueWith here does.
                try {
                    final Task<TContinuationResult> made = continuation.then(result);
                    made.whenDone(MAIN_THREAD, new Runnable() {
                        @Override
                        public void run() {
                            next.passOn(made);
                        }
                    });
                } catch (Exception e) {
                    next.trySetException(e);
                }
            }
        });
        return next;
    }

    private void passOn(Task done) {
        if (done.isCanceled()) {
            trySetCanceled();
        } else if (done.getException() != null) {
            trySetException(done.getException());
        } else {
            trySetResult((TResult) done.result);
        }
    }

    // ---- completion (used by TaskCompletionSource and Tasks) ----

    void setResult(TResult value) {
        if (!trySetResult(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    boolean trySetResult(TResult value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        finish();
        return true;
    }

    void setException(Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    boolean trySetException(Exception e) {
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = e;
        }
        finish();
        return true;
    }

    boolean trySetCanceled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        finish();
        return true;
    }

    /** Blocks until the task completes. */
    void awaitDone() throws InterruptedException {
        done.await();
    }

    private void whenDone(final Executor executor, final Runnable action) {
        Runnable dispatch = new Runnable() {
            @Override
            public void run() {
                executor.execute(action);
            }
        };
        synchronized (lock) {
            if (!complete) {
                pending.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    private void finish() {
        List<Runnable> toRun;
        synchronized (lock) {
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        done.countDown();
        for (Runnable r : toRun) {
            r.run();
        }
    }
}
