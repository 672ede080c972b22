/*
 * Provides a static integer constant, DEFAULT_INDEX, fixed at zero.
 */
package unnamed;

public abstract class MathConstants {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        Math.log(10.00);
        Math.sqrt(5.00);
    }
}
