package unnamed;

/** Library internal: an attribute value of an address group shown in the subchannel's log. */
public class AttributeValue {
    public final Object value;

    public AttributeValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
