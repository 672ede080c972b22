package unnamed;

/**
 * A spec that also takes null (AsyncMotionUtils.toSafeMotionSpec): null is written as JSON null,
 * any other value by the wrapped spec, which also reads the values back.
 */
public final class WrappedMotionSpec implements MotionSpec {
    public final MotionSpec spec;

    public WrappedMotionSpec(MotionSpec spec) {
        this.spec = spec;
    }

    @Override
    public ConfigHolder getConfig() {
        return () -> true;
    }

    @Override
    public Object getDescriptor() {
        return spec.getDescriptor();
    }

    @Override
    public Object deserialize(ObjectDecoder decoder) {
        return spec.deserialize(decoder);
    }

    @Override
    public void serialize(ObjectEncoder encoder, Object value) {
        if (value == null) {
            encoder.composer.print("null");
        } else {
            spec.serialize(encoder, value);
        }
    }
}
