package unnamed;

/** Base of Dimension: a constant with its int value. */
public class DimensionBase {
    public final int value;

    public DimensionBase(int value) {
        this.value = value;
    }
}
