package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's component registry (a plain stand-in for the Firebase app): components by class; the
 * crash reporter is registered from the start.
 */
public final class AppRegistry {
    private static AppRegistry instance;

    public final Map<Class<?>, Object> components = new HashMap<>();
    public boolean deleted;

    public static synchronized AppRegistry getInstance() {
        if (instance == null) {
            instance = new AppRegistry();
            instance.components.put(CrashReporter.class, new CrashReporter());
        }
        return instance;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
