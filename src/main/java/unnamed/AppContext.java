package unnamed;

import android.content.Context;

/** A Firebase app: its Android context and its options; it can no longer be used once deleted. */
public final class AppContext {
    public final Context context;
    public final AppOptions options;
    public volatile boolean deleted;

    public AppContext(Context context, AppOptions options) {
        this.context = context;
        this.options = options;
    }

    public void ensureUsable() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
