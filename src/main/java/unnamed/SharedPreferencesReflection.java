package unnamed;

import android.content.SharedPreferences;

import java.lang.reflect.Method;
import java.util.Set;

/**
 * Looks up {@link SharedPreferences} methods by reflection.
 */
public abstract class SharedPreferencesReflection
{
    /**
     * Reflection handle for {@link android.content.SharedPreferences.Editor#apply}, or null if it is missing.
     */
    public static final Method APPLY_METHOD = findApplyMethod();

    static
    {
        try
        {
            SharedPreferences.class.getMethod("getStringSet", String.class, Set.class);
        }
        catch (NoSuchMethodException unused)
        {
            // not available
        }
        try
        {
            SharedPreferences.Editor.class.getMethod("putStringSet", String.class, Set.class);
        }
        catch (NoSuchMethodException unused)
        {
            // not available
        }
    }

    private static Method findApplyMethod()
    {
        try
        {
            Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
            return cls.getMethod("apply");
        }
        catch (NoSuchMethodException unused)
        {
            // fall through
        }
        return null;
    }
}
