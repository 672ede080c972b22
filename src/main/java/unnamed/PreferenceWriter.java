/*
 * Acts as a Kotlin one-argument function that writes a string key and a long value into the
 * SharedPreferences it receives and commits them synchronously, returning null.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

public final class PreferenceWriter implements Function1 {
    public final String key;
    public final long value;

    public PreferenceWriter(String key, long value) {
        super();
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object target) {
        // The cast throws ClassCastException if invoke gets anything other than SharedPreferences.
        SharedPreferences preferences = (SharedPreferences) target;
        SharedPreferences.Editor editor = preferences.edit();
        // Each chained editor call is null-checked; if any step returns null, nothing is
        // committed.
        if(editor != null) {
            SharedPreferences.Editor withString = editor.putString("", this.key);
            if(withString != null) {
                SharedPreferences.Editor withLong = withString.putLong("", this.value);
                if(withLong != null) {
                    // commit writes to storage on the calling thread before returning.
                    withLong.commit();
                }
            }
        }
        return null;
    }
}
