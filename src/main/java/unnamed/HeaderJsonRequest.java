/*
 * A Volley JSON request that sends a header map supplied by the caller.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

    public final class HeaderJsonRequest extends JsonObjectRequest {
        public final HashMap headers;

        public HeaderJsonRequest(VolleyTaskClient volleyTaskClient, String str, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener, HashMap hashMap) {
            // Method 0 is Volley's GET, and the null body means no JSON is posted; the
            // volleyTaskClient argument is not stored.
            super(0, str, null, responseListener, errorListener);
            this.headers = hashMap;
        }

        @Override // com.android.volley.Request
        public final Map getHeaders() {
            // Returns the stored map itself, so changes the caller makes to it later show up in
            // the headers sent.
            return this.headers;
        }
    }
