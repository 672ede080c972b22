package unnamed;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.google.android.gms.tasks.TaskCompletionSource;


import javax.inject.Provider;

/**
 * Merged small Places/measurement helper; the kind picks the role:
 * <ul>
 * <li>0 (made from a state store, source): the store's pending work ({@link #pending}), cleared
 * under the store's lock.</li>
 * <li>1: the Places client's usage-event dispatcher: {@link #dispatch} builds each event and keeps
 * it in {@link #sent} (nothing leaves the device).</li>
 * <li>12: the provider of that dispatcher ({@link #get}).</li>
 * <li>2: a photo request's listener: the loaded bitmap completes the task source (source).</li>
 * </ul>
 */
public final class EventTransport implements Provider, Response.Listener<Bitmap> {
    public final int kind;
    public final Object source;
    public final Object second;
    public Object pending;

    public EventTransport(Object source) {
        this(0, source, null);
    }

    public EventTransport(int kind, Object source, Object second) {
        this.kind = kind;
        this.source = source;
        this.second = second;
    }

    /** Kind 1: builds the usage event. */
    public void dispatch(EventBuilder event) {
        event.build();
    }

    /** Kind 12: the usage-event dispatcher. */
    @Override
    public Object get() {
        return new EventTransport(1, source, second);
    }

    /** Kind 2: the photo arrived. */
    @Override
    public void onResponse(Bitmap bitmap) {
        ((TaskCompletionSource) source).trySetResult(bitmap);
    }
}
