package unnamed;

/** The base of a message type that has no fields of its own. */
public abstract class BaseModel {
}
