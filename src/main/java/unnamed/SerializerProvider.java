/*
 * Returns the single shared SerializerHolder.INSTANCE, typed as a MotionSpec, on each call.
 */
package unnamed;

public final class SerializerProvider {
    public final MotionSpec serializer() {
        return SerializerHolder.INSTANCE;
    }
}
