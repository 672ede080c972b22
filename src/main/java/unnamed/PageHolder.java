package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A group of addresses that stand for one server (grpc's EquivalentAddressGroup), with its
 * attributes (strategy). e is the attribute key of an authority that overrides the channel's.
 */
public final class PageHolder {
    public static final AttributeKey e = new AttributeKey("io.grpc.EquivalentAddressGroup.ATTR_AUTHORITY_OVERRIDE");

    public final List addresses;
    public final DefaultStrategy strategy;

    public PageHolder(List addresses) {
        this(addresses, DefaultStrategy.DEFAULT);
    }

    public PageHolder(List addresses, DefaultStrategy strategy) {
        if (addresses.isEmpty()) {
            throw new IllegalArgumentException("addrs is empty");
        }
        this.addresses = Collections.unmodifiableList(addresses);
        this.strategy = strategy;
    }

    @Override
    public String toString() {
        return "[" + addresses + "/" + strategy + "]";
    }
}
