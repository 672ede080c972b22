/*
 * Single-method source of a ListenableFuture, whose creation may fail with ExecutionException.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public interface FutureCallable {
    ListenableFuture call() throws ExecutionException;
}
