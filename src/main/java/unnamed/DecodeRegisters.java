package unnamed;

/** The registers a message decoder carries between fields (the extension registry among them). */
public final class DecodeRegisters {
}
