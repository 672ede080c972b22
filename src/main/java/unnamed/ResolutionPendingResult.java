/*
 * Config selector provider that supplies no selector: every request throws IllegalStateException.
 */
package unnamed;

public final class ResolutionPendingResult extends ConfigSelectorProvider {
    @Override
    public final TaskCallbackAdapter getConfigSelector() {
        throw new IllegalStateException("Resolution is pending");
    }
}
