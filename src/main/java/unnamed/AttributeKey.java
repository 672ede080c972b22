package unnamed;

/** The key of one attribute of a DefaultStrategy; keys are compared by identity. */
public final class AttributeKey {
    public final String debugString;

    public AttributeKey(String debugString) {
        this.debugString = debugString;
    }

    @Override
    public String toString() {
        return debugString;
    }
}
