/*
 * Abstract source of a TaskCallbackAdapter, with one shared attribute key for looking it up.
 */
package unnamed;

public abstract class ConfigSelectorProvider {
    public static final AttributeKey attributesKey = new AttributeKey("internal:io.grpc.config-selector");

    public abstract TaskCallbackAdapter getConfigSelector();
}
