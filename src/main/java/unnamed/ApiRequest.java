package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;

import java.util.HashMap;

/** A request to the Places web service: its URL, its headers and what cancels it. */
public class ApiRequest {
    public final String url;
    public final HashMap headers;
    public final CancellationTokenSource cancellation;

    public ApiRequest(String url, HashMap headers, CancellationTokenSource cancellation) {
        this.url = url;
        this.headers = headers;
        this.cancellation = cancellation;
    }

    public String getPath() {
        return url;
    }

    public HashMap getHeaders() {
        return headers;
    }
}
