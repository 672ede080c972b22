package unnamed;

public abstract class ConfigSelectorProvider {
    /**
     * One shared key for the config-selector attribute.
     */
    public static final AttributesKey attributesKey = new AttributesKey("internal:io.grpc.config-selector", 3);

    public abstract TaskCallbackAdapter getConfigSelector();
}
