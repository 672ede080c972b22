/*
 * Volley image request that sends caller-supplied HTTP headers and decodes with zero max width and
 * height, CENTER scaling and ARGB_8888.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

import java.util.HashMap;
import java.util.Map;

public final class HeaderImageRequest extends ImageRequest {
    public final HashMap headers;

    public HeaderImageRequest(ImageFetcher context, String url, EventTransport listener, Response.ErrorListener errorListener,
                              HashMap map) {
        super(url, listener, 0, 0, ImageView.ScaleType.CENTER, Bitmap.Config.ARGB_8888, errorListener);
        this.headers = map;
    }

    @Override
    public final Map getHeaders() {
        // Returns the map given at construction, not a copy made here, so later changes to it show
        // in the headers sent.
        return this.headers;
    }
}
