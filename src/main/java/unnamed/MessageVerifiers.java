package unnamed;

/** The enum verifiers of message flag fields. */
public final class MessageVerifiers {
    /** EventMessage's flags: values are numbered from 0. */
    public static final EnumVerifiers EVENT_FLAGS = number -> number >= 0;

    private MessageVerifiers() {
    }
}
