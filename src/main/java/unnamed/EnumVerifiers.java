package unnamed;

/** Tells whether a number is a known value of a message's enum field. */
public interface EnumVerifiers {
    /** PrefsProto's mode: values are numbered from 0. */
    EnumVerifiers MODE_VERIFIER = number -> number >= 0;

    boolean isInRange(int number);
}
