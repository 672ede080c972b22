/*
 * Four shared IntConstant values, each built once in the static initializer with the value 9; the
 * class adds no state of its own.
 */
package unnamed;

public final class ConstantType extends IntConstant {
    public static final ConstantType DEFAULT;
    public static final ConstantType SMALL;
    public static final ConstantType MEDIUM;
    public static final ConstantType LARGE;

    public ConstantType(int value) {
        super(value);
    }

    static {
        DEFAULT = new ConstantType(9);
        SMALL = new ConstantType(9);
        MEDIUM = new ConstantType(9);
        LARGE = new ConstantType(9);
    }
}
