package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

/** Turns a value into a future of the next value (guava's AsyncFunction). */
public interface AsyncTransform extends AsyncFunction {
    @Override
    ListenableFuture apply(Object input) throws IOException, ExecutionException;
}
