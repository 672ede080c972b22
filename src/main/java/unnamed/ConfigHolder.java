package unnamed;

/** What a spec's descriptor says of it: whether null is already a value the spec takes. */
public interface ConfigHolder {
    boolean isSafe();
}
