package unnamed;

/** Base of ConstantType: a constant with its int value. */
public class om {
    public final int value;

    public om(int value) {
        this.value = value;
    }
}
