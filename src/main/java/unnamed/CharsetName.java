/*
 * Holds an encoding name as an immutable value. Two instances are equal when their names match,
 * and toString renders the name as Encoding{name="..."}.
 */
package unnamed;

/**
 * Value object holding the name of a character encoding.
 */
public final class CharsetName {
    /** The name of this encoding. */
    public final String name;

    public CharsetName(String name) {
        // A null name is logged and then throws instead of being stored.
        if (name == null) {
            NullabilityLog.logNull("name is null");
            throw null;
        }

        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o){
            return true;
        }
        if (!(o instanceof CharsetName)) {
            return false;
        }

        // The comparison matches the name strings exactly, including case.
        return this.name.equals((
                ( CharsetName) o).name);
    }

    @Override
    public final int hashCode() {
        // Instances with equal names have equal name hashes, and XOR with a fixed constant keeps
        // them equal, so hashCode agrees with equals.
        return this.name.hashCode() ^ 0xF4243;
    }

    @Override
    public final String toString() {
        return ListUtils.append(name, "\"}", new StringBuilder("Encoding{name=\"")) ;
    }
}
