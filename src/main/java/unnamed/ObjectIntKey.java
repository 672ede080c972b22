/*
 * A hash key that pairs an object, compared by identity, with an int. Two keys are equal only when
 * they hold the same instance and the same number.
 */
package unnamed;

public final class ObjectIntKey {
    public final int value;
    public final Object ref;

    public ObjectIntKey(int value, ProtoMessage obj) {
        this.ref = obj;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ObjectIntKey))
            return false;
        ObjectIntKey casted = (ObjectIntKey) other;
        return this.ref == casted.ref && this.value == casted.value;
    }

    @Override
    public final int hashCode() {
        // For example, an identity hash of 2 and a value of 3 give 2 * 65535 + 3 = 131073.
        // Overflow wraps silently.
        return System.identityHashCode(this.ref) * 0xFFFF + this.value;
    }
}
