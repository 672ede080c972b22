/*
 * Holds the one Unsafe instance, looked up in a privileged action while the class initialises.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

/** The JVM's Unsafe instance, found once through UnsafeLookup. */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE;

    static {
        try {
            // The static initialiser runs once, on first use of the class.
            UNSAFE = (Unsafe) AccessController.doPrivileged(new UnsafeLookup(0));
        } catch (PrivilegedActionException e) {
            // The lookup's checked failure is rethrown unchecked, so class initialisation fails
            // and UNSAFE is never left unset.
            throw new RuntimeException("Could not initialize intrinsics", e.getCause());
        }
    }

    private UnsafeAccess() {
    }
}
