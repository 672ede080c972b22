package unnamed;

import com.android.volley.RequestQueue;

/** Fetches place photos over the request queue (owner of the photo requests). */
public final class ImageFetcher {
    public final RequestQueue requestQueue;

    public ImageFetcher(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }
}
