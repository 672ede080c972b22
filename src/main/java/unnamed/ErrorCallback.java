/*
 * Fails a request's task when Volley reports a network error, using the task source the callback
 * was built with.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Kind 1: fails a request's task with the network error (status 7, network error). */
public final class ErrorCallback implements Response.ErrorListener {
    public final int kind;
    public final TaskCompletionSource source;

    public ErrorCallback(int kind, TaskCompletionSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The detail reads "HTTP 404" when a response came back, else the error's message, or
        // "null" when there is none; trySetException leaves a task that has already finished
        // unchanged.
        String detail = error.networkResponse != null ? "HTTP " + error.networkResponse.statusCode : String.valueOf(error.getMessage());
        source.trySetException(new ApiException(new Status(7, detail)));
    }
}
