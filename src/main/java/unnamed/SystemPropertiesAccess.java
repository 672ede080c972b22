/*
 * Looks up android.os.SystemProperties.get(String, String) by reflection once, at class load, and
 * keeps it in getPropertyMethod; if the class or that method cannot be found the field stays null.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SystemPropertiesAccess {
    public static final Method getPropertyMethod;
    static {
        Method method = null;
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            method = systemProperties.getMethod("get", String.class, String.class);
            systemProperties.getMethod("getInt", String.class, int.class);
            systemProperties.getMethod("getLong", String.class, long.class);
            systemProperties.getMethod("getBoolean", String.class, boolean.class);
        } catch (Exception e) {
        } finally {
            // Assigned in finally so the final field gets its single assignment even when a lookup
            // throws.
            getPropertyMethod = method;
        }
    }
}
