/*
 * Casts the source to sv0 and writes its a and b values through vh0.g under two descriptors,
 * currentCacheSizeBytes and maxCacheSizeBytes. Each descriptor carries an s3 built from 1 or 2,
 * keyed by dl0.class.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class CacheSizeEncoder implements uh0 {
  public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();
  public static final tu CURRENT_CACHE_SIZE_BYTES;
  public static final tu MAX_CACHE_SIZE_BYTES;
  static {
    s3 annotation = new s3(1);
    HashMap annotations = new HashMap();
    annotations.put(dl0.class, annotation);
    CURRENT_CACHE_SIZE_BYTES = new tu("currentCacheSizeBytes", Collections.unmodifiableMap(new HashMap(annotations)));
    s3 annotation2 = new s3(2);
    HashMap annotations2 = new HashMap();
    annotations2.put(dl0.class, annotation2);
    MAX_CACHE_SIZE_BYTES = new tu("maxCacheSizeBytes", Collections.unmodifiableMap(new HashMap(annotations2)));
  }
  @Override
  public final void a(Object source, Object target) throws IOException {
    sv0 value = (sv0) source;
    vh0 encoder = (vh0) target;
    encoder.g(CURRENT_CACHE_SIZE_BYTES, value.a);
    encoder.g(MAX_CACHE_SIZE_BYTES, value.b);
  }
}
