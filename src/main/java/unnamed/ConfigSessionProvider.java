/*
 * Supplies a config selector that wraps one fixed ChannelConfig with an OK status.
 */
package unnamed;

public final class ConfigSessionProvider extends ConfigSelectorProvider {
   public final ChannelConfig config;
   public ConfigSessionProvider(ChannelConfig config) {
      this.config = config;
   }

   @Override
   public final TaskCallbackAdapter getConfigSelector() {
      ChannelConfig config = this.config;
      // A null config passed to the constructor fails here, when the selector is requested, not at
      // construction.
      Preconditions2.checkNotNull(config, "config");
      return new TaskCallbackAdapter(ChannelContext.OK, config);
   }
}
