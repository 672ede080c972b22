package unnamed;

import java.util.Map;

/** The result of a name resolution: addresses (or error), attributes and service config. */
public final class ResolutionResult {
    public final AddressesOrError addresses;
    public final Map attributes;
    public final Object config;

    public ResolutionResult(AddressesOrError addresses, Map attributes, Object config) {
        this.addresses = addresses;
        this.attributes = attributes;
        this.config = config;
    }
}
