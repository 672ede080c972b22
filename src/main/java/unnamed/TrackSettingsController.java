/*
 * Writes the interval in milliseconds or the point count into the wrapped TrackSettingsNode, first
 * calling copyOnWrite whenever the instance reports it is not mutable.
 */
package unnamed;

public final class TrackSettingsController extends AbstractNodeWrapper {

    public final void setIntervalMillis(long interval) {
        if(!this.instance.isMutable()) {
            copyOnWrite();
        }

        ((TrackSettingsNode)this.instance).setIntervalMillis(interval);
    }

    public final void setPointCount(int count) {
        if(!this.instance.isMutable()) {
            copyOnWrite();
        }

        ((TrackSettingsNode)this.instance).setPointCount(count);
    }

    public TrackSettingsController(WrappedNode node) {
        super(node);
    }
}
