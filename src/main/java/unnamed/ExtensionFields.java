package unnamed;

/** The extension fields of an extendable message. */
public final class ExtensionFields {
}
