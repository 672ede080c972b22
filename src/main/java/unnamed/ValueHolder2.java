/*
 * A base class whose equality, hash code and text all delegate to getValue(). Two holders, even of
 * different subclasses, are equal when their values are equal.
 */
package unnamed;

public abstract class ValueHolder2 {

    public ValueHolder2() {
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        else if (!(other instanceof ValueHolder2))
            return false;
        ValueHolder2 casted = (ValueHolder2) other;
        return getValue().equals(casted.getValue());
    }

    @Override
    public final int hashCode() {
        return getValue().hashCode();
    }

    @Override
    public final String toString() {
        return getValue().toString();
    }

    public abstract Value getValue();

    /**
     * The int argument is ignored.
     */
    public ValueHolder2(int i) {
    }
}
