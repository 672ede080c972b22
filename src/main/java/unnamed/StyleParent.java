package unnamed;

/** The owner a StyleResourceHolder reads its style for. */
public final class StyleParent {
}
