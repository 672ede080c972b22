package unnamed;

/**
 * Library internal: a subchannel's transport listener (c the subchannel, b the transport), also
 * run as a once-only task (a set once it has run, b its lock). f and g make log text of an
 * attribute value and of an address group's attributes.
 */
public class TransportListener {
    public boolean a;
    public Object b;
    public Object c;

    public TransportListener(Object subchannel, Object transport) {
        this.c = subchannel;
        this.b = transport;
    }

    public static String f(AttributeValue value) {
        return String.valueOf(value);
    }

    public static String g(DefaultStrategy attributes) {
        return String.valueOf(attributes);
    }
}
