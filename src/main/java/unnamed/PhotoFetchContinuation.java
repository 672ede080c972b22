/*
 * A continuation frame for a suspending photo fetch. When resumed, it stores the resumed value,
 * sets the top bit of its state, and calls awaitFetchPhoto again with itself as the continuation.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.net.kotlin.PlacesClientKt;

public final class PhotoFetchContinuation extends Continuation2 {
    public int state;
    /**
     * Holds the value the frame was last resumed with.
     */
    public Object resumeValue;

    public PhotoFetchContinuation(JobContext continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) throws ApiException {
        resumeValue = result;
        // Flag that this frame is being resumed.
        state |= Integer.MIN_VALUE;
        // The frame passes itself as the continuation.
        return PlacesClientKt.awaitFetchPhoto(null, null, null, this);
    }
}
