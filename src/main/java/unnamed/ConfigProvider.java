package unnamed;

/**
 * A single accessor that returns a ProviderConfig configuration.
 */
public interface ConfigProvider {
  ProviderConfig getConfig();
}
