/*
 * Defines two shared Dimension instances, PRIMARY and SECONDARY, both built with 9.
 */
package unnamed;

public final class Dimension extends DimensionBase {
    public static final Dimension PRIMARY = new Dimension(9);
    public static final Dimension SECONDARY = new Dimension(9);

    public Dimension(int i) {
        super(i);
    }
}
