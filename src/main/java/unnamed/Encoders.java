package unnamed;

/** The two encoders. */
public enum Encoders implements Encoder {
    PRIMARY,
    SECONDARY
}
