/*
 * Encodes a StorageMetricsEvent by writing its storageMetrics value to a DataEncoder under the
 * single descriptor named storageMetrics.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldDescriptor storageMetricsField;

    static {
        // Built once at class load: one StorageAnnotation with value 1, keyed by
        // StorageMetrics.class, in an unmodifiable copy of the map.
        StorageAnnotation storageAnnotation = new StorageAnnotation(1);
        HashMap map = new HashMap();
        map.put(StorageMetrics.class, storageAnnotation);
        storageMetricsField = new FieldDescriptor("storageMetrics", Collections.unmodifiableMap(new HashMap(map)));
    }

    /**
     * obj must be a StorageMetricsEvent and obj2 a DataEncoder; other types fail with
     * ClassCastException, and IOException from the encoder propagates.
     */
    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        ((DataEncoder) obj2).encode(storageMetricsField, ((StorageMetricsEvent) obj).storageMetrics);
    }
}
