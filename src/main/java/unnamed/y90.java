package unnamed;

/** The value a TimestampedValue holds. */
public enum y90 {
}
