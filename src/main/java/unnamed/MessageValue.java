package unnamed;

/** A message whose encoded size a schema can work out. */
public interface MessageValue {
    int getSerializedSize(ExtensionRegistry schema);
}
