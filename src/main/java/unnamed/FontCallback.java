/*
 * Callback for an asynchronous font load, reporting a typeface or an error reason.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void onFontRetrieved(Typeface typeface, boolean synchronous);

    public abstract void onError(int reason);
}
