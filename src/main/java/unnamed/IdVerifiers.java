package unnamed;

/** The enum verifiers of EventMessage's id field. */
public final class IdVerifiers {
    /** EventMessage's id: values are numbered from 0. */
    public static final EnumVerifiers EVENT_ID = number -> number >= 0;

    private IdVerifiers() {
    }
}
