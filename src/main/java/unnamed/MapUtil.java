package unnamed;

import java.util.Map;

/** Small map helpers. */
public final class MapUtil {
    private MapUtil() {
    }

    /** Puts two entries: key1 to value1 and key2 to value2. */
    public static void putPair(Object key1, Map map, Object value1, Object key2, Object value2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }
}
