package unnamed;

/**
 * A final BaseModel subclass that declares no fields or methods of its own.
 */
public final class ProtoEmptyMessage extends BaseModel {}
