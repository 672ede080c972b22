/*
 * Mutable holder for three int values, each zero until assigned.
 */
package unnamed;

public final class IntTriple {
    public int first;
    public int second;
    public int third;

    public IntTriple() {
    }
}
