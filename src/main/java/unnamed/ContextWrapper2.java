package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/** The application context as the dependency graph hands it out. */
public final class ContextWrapper2 extends ContextWrapper {
    public ContextWrapper2(Context base) {
        super(base);
    }
}
