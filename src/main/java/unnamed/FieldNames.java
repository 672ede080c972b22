package unnamed;

/** The enum verifiers of message fields. */
public final class FieldNames {
    /** OptionsProto's enum field: values are numbered from 0. */
    public static final EnumVerifiers verifier = number -> number >= 0;

    private FieldNames() {
    }
}
