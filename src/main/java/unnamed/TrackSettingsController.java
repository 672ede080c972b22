package unnamed;

/**
 * Each setter calls copyOnWrite first whenever the current node reports it is not mutable.
 */
public final class TrackSettingsController extends AbstractNodeWrapper {

    public final void setIntervalMillis(long interval) {
        if(!this.node.isMutable()) {
            copyOnWrite();
        }

        ((TrackSettingsNode)this.node).setIntervalMillis(interval);
    }

    public final void setPointCount(int count) {
        if(!this.node.isMutable()) {
            copyOnWrite();
        }

        ((TrackSettingsNode)this.node).setPointCount(count);
    }

    public TrackSettingsController(WrappedNode node) {
        super(node);
    }
}
