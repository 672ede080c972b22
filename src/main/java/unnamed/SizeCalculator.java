package unnamed;

/**
 * Download size estimates: a running total plus count tiles of the given size, in the given unit.
 */
public final class SizeCalculator {

    private SizeCalculator() {
    }

    public static double accumulate(int count, double sizePerTile, double unit, double total) {
        return total + count * sizePerTile * unit;
    }
}
