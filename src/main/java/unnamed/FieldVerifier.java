package unnamed;

/** The enum verifier of DynamicProtoMessage's enum field. */
public final class FieldVerifier {
    /** Values are numbered from 0. */
    public static final EnumVerifiers VERIFIER = number -> number >= 0;

    private FieldVerifier() {
    }
}
