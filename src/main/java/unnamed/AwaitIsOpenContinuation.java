/*
 * Resumption object for PlacesClientKt.awaitIsOpen. invokeSuspend saves the delivered result, sets
 * label's sign bit and calls awaitIsOpen again with itself, so the call resumes from the state
 * kept here.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.net.kotlin.PlacesClientKt;

public final class AwaitIsOpenContinuation extends li {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) throws ApiException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PlacesClientKt.awaitIsOpen((nj0)null, (kj0)null, (Long)null, (ki)this);
    }

    public AwaitIsOpenContinuation(ki completion) {
        super(completion);
    }
}
