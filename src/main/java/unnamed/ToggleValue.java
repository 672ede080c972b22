package unnamed;

/** The value a ToggleState holds. */
public final class ToggleValue {
}
