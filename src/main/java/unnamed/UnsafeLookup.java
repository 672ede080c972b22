/*
 * Finds the sun.misc.Unsafe instance by reflection when run as a privileged action: it walks
 * Unsafe's declared fields, makes each accessible, reads it with no receiver and returns the first
 * value that is an Unsafe. The mode given at construction only decides what happens when no field
 * holds one.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLookup implements PrivilegedExceptionAction<Object> {
    /**
     * Mode 0 throws NoSuchFieldError when nothing is found; every other mode returns null.
     */
    public final int mode;

    public UnsafeLookup(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        switch (mode) {
            case 0:
            {
                Class<?> cls = Unsafe.class;
                for (Field field : cls.getDeclaredFields()) {
                    field.setAccessible(true);
                    // A null receiver reads the field as a static field.
                    Object v = field.get(null);
                    // isInstance skips null values and values of other types.
                    if (cls.isInstance(v)) {
                        return cls.cast(v);
                    }
                }
                throw new NoSuchFieldError("the Unsafe");
            }
            case 1:
            {
                Class<?> cls = Unsafe.class;
                for (Field field : cls.getDeclaredFields()) {
                    field.setAccessible(true);
                    Object v = field.get(null);
                    if (cls.isInstance(v)) {
                        return cls.cast(v);
                    }
                }
                // Modes 1, 2 and the default return null here, so callers must check the result.
                return null;
            }
            case 2:
            {
                Class<?> cls = Unsafe.class;
                for (Field field : cls.getDeclaredFields()) {
                    field.setAccessible(true);
                    Object v = field.get(null);
                    if (cls.isInstance(v)) {
                        return cls.cast(v);
                    }
                }
                return null;
            }
            default:
            {
                Class<?> cls = Unsafe.class;
                for (Field field : cls.getDeclaredFields()) {
                    field.setAccessible(true);
                    Object v = field.get(null);
                    if (cls.isInstance(v)) {
                        return cls.cast(v);
                    }
                }
                return null;
            }
        }
    }
}
