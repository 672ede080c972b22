package unnamed;

import android.content.Context;

/**
 * Base of the app-wide singletons built from the application context.
 */
public abstract class SingletonBase {
    public Context context;
    public MapDataManager mapDataManager;
}
