package unnamed;

import javax.inject.Provider;

/** The built upload runtime component: its provider hands out the one TransportRuntime. */
public final class RuntimeHolder {
    public final Provider provider;

    public RuntimeHolder(Provider provider) {
        this.provider = provider;
    }
}
