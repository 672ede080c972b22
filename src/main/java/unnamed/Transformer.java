package unnamed;

/** Builds a value from what it holds. */
public interface Transformer {
    Object buildValue();
}
