package unnamed;

/** A serializer, as a serializable class's companion hands it out. */
public interface MotionSpec {
}
