/*
 * A Volley success listener that completes a Tasks source. It turns the JSON object back into
 * text, has the client's converter read it as the requested class, and sets that object as the
 * result. If conversion throws, the task fails instead, with a status-8 ApiException.
 */
package unnamed;

import com.android.volley.Response;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

/** Completes a request's task with its JSON answer converted to the response type. */
public final class ResponseCallback implements Response.Listener<JSONObject> {
    public final VolleyTaskClient client;
    public final Class type;
    public final TaskCompletionSource source;
    public final int kind;

    public ResponseCallback(VolleyTaskClient client, Class type, TaskCompletionSource source, boolean unused, int kind) {
        this.client = client;
        this.type = type;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // toString feeds the converter the text form it parses. trySetResult leaves an already
            // completed task as it was.
            source.trySetResult(client.converter.convert(response.toString(), type));
        } catch (RuntimeException e) {
            // Gson's parse errors are unchecked, so catching RuntimeException turns them into a
            // task failure instead of letting them escape into Volley.
            source.trySetException(new ApiException(new Status(8, "Server returned an unreadable response: " + e.getMessage())));
        }
    }
}
