package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The crash reporter's analytics logger: logs a bundle as an analytics event (its "name" entry
 * names it) on the analytics instance it holds as target.
 */
public final class PreferenceStore {
    public final Object target;

    public PreferenceStore(Object target) {
        this.target = target;
    }

    public void logEvent(Bundle bundle) {
        ((FirebaseAnalytics) target).logEvent(bundle.getString("name", "_ae"), bundle);
    }
}
