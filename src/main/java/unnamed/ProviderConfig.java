package unnamed;

/** The configuration a ConfigProvider hands out. */
public final class ProviderConfig {
}
