package unnamed;

import android.content.Context;

/** A Firebase app: its Android context and its options. */
public final class AppContext {
    public final Context context;
    public final AppOptions options;

    public AppContext(Context context, AppOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Nothing here deletes an app, so it is always usable. */
    public void ensureUsable() {
    }
}
