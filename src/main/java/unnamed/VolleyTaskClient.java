/*
 * Wraps a Volley request in a Play services Task. submitRequest creates a completion source, bound
 * to the request's cancellation token when there is one, and builds a HeaderJsonRequest from the
 * request's path and headers with response and error callbacks sharing that source. It then
 * registers the cancellation listener, enqueues the request and returns the task.
 */
package unnamed;

import com.android.volley.RequestQueue;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;

public final class VolleyTaskClient {

    public final RequestQueue requestQueue;
    public final ResponseConverter converter;

    public VolleyTaskClient(RequestQueue requestQueue, ResponseConverter converter) {
        this.requestQueue = requestQueue;
        this.converter = converter;
    }

    public final Task submitRequest(ApiRequest request, Class entityType) {
        String path = request.getPath();
        HashMap headers = request.getHeaders();
        CancellationToken token = request.cancellation.getToken();
        // With a token, the task is cancelled once the token is cancelled.
        TaskCompletionSource taskSource = token != null ? new TaskCompletionSource<>(token) : new TaskCompletionSource<>();
        HeaderJsonRequest jsonRequest = new HeaderJsonRequest(this, path,
                new ResponseCallback(this, entityType, taskSource, false, 10),
                new ErrorCallback(1, taskSource), headers);
        if (token != null) {
            // The listener wraps jsonRequest and is registered before the request is queued.
            token.onCanceledRequested(new MultiTypeDelegate(22, jsonRequest));
        }
        requestQueue.add(jsonRequest);
        return taskSource.getTask();
    }
}
