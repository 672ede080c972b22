/*
 * Helpers that resolve theme attributes into TypedValue results, returning null or a caller
 * default when the attribute is missing or has an unexpected type.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeAttributes {
    public static TypedValue resolveThemeValue(int attr, Resources.Theme theme) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs is true, so attributes that point at other resources are followed to the
        // final value.
        if (theme.resolveAttribute(attr, typedValue, true)) {
            return typedValue;
        }

        return null;
    }

    public static boolean getThemeBoolean(Resources.Theme theme, int attr, boolean defaultValue) {
        TypedValue typedValue = resolveThemeValue(attr, theme);
        // Type 18 is TypedValue.TYPE_INT_BOOLEAN; any non-zero data reads as true, and any other
        // type falls back to defaultValue.
        return (typedValue == null || typedValue.type != 18)
                ? defaultValue
                : typedValue.data != 0;
    }

    public static int getThemeInt(Context context, int attr, int defaultValue) {
        TypedValue typedValue = resolveThemeValue(attr, context.getTheme());
        // Type 16 is TypedValue.TYPE_INT_DEC, so hex integers and every other type also yield
        // defaultValue.
        return (typedValue == null || typedValue.type != 16)
                ? defaultValue
                : typedValue.data;
    }

    public static TypedValue getThemeValue(int attr, View source) {
        // The view's canonical class name becomes the subject of the warning.
        return resolveOrWarn(source.getContext(), attr, source.getClass().getCanonicalName());
    }

    public static TypedValue resolveOrWarn(Context context, int resId, String msg) {
        TypedValue res = resolveThemeValue(resId, context.getTheme());
        if (res != null) {
            return res;
        }
        Diagnostics.warn("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", new Object[]{msg, context.getResources().getResourceName(resId)});
        return null;
    }
}
