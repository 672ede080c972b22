package unnamed;

/**
 * A one-argument action: an edit applied to what it is given, or a handler called with a value.
 */
public interface ConnectionAction {
    Object invoke(Object value);
}
