/*
 * Continuation that, when resumed, stores the value it was resumed with, sets the sign bit of its
 * label and re-enters awaitFetchPlace with itself, so that the suspend function can continue from
 * its saved state.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.net.kotlin.PlacesClientKt;

public final class FetchPlaceContinuation extends Continuation2
{
    public int label;
    public Object result;
    
    @Override
    public final Object invokeSuspend(final Object o) throws ApiException {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        Object awaitFetchPlace = PlacesClientKt.awaitFetchPlace(null, null, null, null, this);
        return awaitFetchPlace;
    }
    
    public FetchPlaceContinuation(final JobContext jobContext) {
        super(jobContext);
    }
}
