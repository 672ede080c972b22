package unnamed;

/**
 * A single accessor that returns an l32 configuration.
 */
public interface ConfigProvider {
  l32 getConfig();
}
