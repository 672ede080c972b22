package unnamed;

/** The one serializer SerializerProvider hands out. */
public final class SerializerHolder implements MotionSpec {
    public static final SerializerHolder INSTANCE = new SerializerHolder();
}
