package unnamed;

/** Writes a MessageValue field by field through a MultiTypeDelegate writer. */
public interface ExtensionRegistry {
    void writeTo(MessageValue message, MultiTypeDelegate writer);
}
