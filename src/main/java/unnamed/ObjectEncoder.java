package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Writes one value for a MotionSpec as JSON text through a TextComposer. */
public final class ObjectEncoder {
    public final TextComposer composer;
    public final JsonMapper json;
    public final ContainerMode mode;
    public final ObjectEncoder[] encoders;

    public ObjectEncoder(TextComposer composer, JsonMapper json, ContainerMode mode, ObjectEncoder[] encoders) {
        this.composer = composer;
        this.json = json;
        this.mode = mode;
        this.encoders = encoders;
        if (encoders != null) {
            encoders[mode.ordinal()] = this;
        }
    }

    public void encode(MotionSpec spec, Object value) {
        spec.serialize(this, value);
    }

    /** Writes maps, lists, strings, numbers, booleans and null as JSON. */
    public void encodeValue(Object value) {
        if (value == null || value instanceof Boolean) {
            composer.print(String.valueOf(value));
        } else if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw JsonInternal.nonFiniteValueError((Number) value, composer.sink.toString());
            }
            composer.print(value.toString());
        } else if (value instanceof Map) {
            composer.print("{");
            Iterator it = ((Map) value).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                composer.printQuoted(String.valueOf(entry.getKey()));
                composer.print(":");
                encodeValue(entry.getValue());
                if (it.hasNext()) {
                    composer.print(",");
                }
            }
            composer.print("}");
        } else if (value instanceof List) {
            composer.print("[");
            List list = (List) value;
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    composer.print(",");
                }
                encodeValue(list.get(i));
            }
            composer.print("]");
        } else {
            composer.printQuoted(value.toString());
        }
    }
}
