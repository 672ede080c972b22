package unnamed;

/** Which kind of caller made a Places request. */
public enum CallSource {
    DEFAULT
}
