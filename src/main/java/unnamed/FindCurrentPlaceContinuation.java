/*
 * Continuation for a suspended find-current-place call: on resume it stores the incoming result,
 * sets the top bit of suspendFlags and passes itself back to awaitFindCurrentPlace.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.net.kotlin.PlacesClientKt;

public final class FindCurrentPlaceContinuation extends Continuation2 {
    public Object result;
    public int suspendFlags;

    public FindCurrentPlaceContinuation(JobContext jobContext) {
        super(jobContext);
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) throws ApiException {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of
        // suspendFlags unchanged.
        this.suspendFlags |= Integer.MIN_VALUE;
        return PlacesClientKt.awaitFindCurrentPlace(null, null, this);
    }
}
