package unnamed;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

/**
 * The editor's asynchronous apply(), looked up once; null where the platform lacks it.
 */
public final class EditorReflection {
    public static final Method applyMethod = findApply();

    private EditorReflection() {
    }

    private static Method findApply() {
        try {
            return SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
