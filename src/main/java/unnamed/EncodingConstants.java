/*
 * Holds two Encoder constants taken from Encoders.PRIMARY and Encoders.SECONDARY for shared static
 * access.
 */
package unnamed;

public abstract class EncodingConstants {
    public static final Encoder ENCODER_ONE = Encoders.PRIMARY;
    public static final Encoder ENCODER_TWO = Encoders.SECONDARY;
}
