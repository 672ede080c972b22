/*
 * A mutable holder of resolution parts; attributes start empty, never null.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** Builder of a ResolutionResult. */
public final class ResultBuilder {
    public AddressesOrError addresses;
    public Map attributes = Collections.emptyMap();
    public Object config;
}
