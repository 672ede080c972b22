package unnamed;

/** Where a Places request came from (reported with its usage events). */
public enum EventOrigin {
    PROGRAMMATIC_API,
    PROGRAMMATIC_KOTLIN_API
}
