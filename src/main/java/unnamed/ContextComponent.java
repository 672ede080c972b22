package unnamed;

import android.content.Context;

/**
 * The transport runtime's component, built over the application context.
 */
public final class ContextComponent {
    public final Context context;

    public ContextComponent(Context context) {
        this.context = context;
    }
}
