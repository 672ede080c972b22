package unnamed;

/** Base of ConstantType: a constant with its int value. */
public class IntConstant {
    public final int value;

    public IntConstant(int value) {
        this.value = value;
    }
}
