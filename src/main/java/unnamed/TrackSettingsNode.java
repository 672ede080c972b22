package unnamed;

/** A track-settings message: the interval between points and how many points; nothing here reads them. */
public abstract class TrackSettingsNode extends WrappedNode {

    public final void setIntervalMillis(long intervalMillis) {
    }

    public final void setPointCount(int pointCount) {
    }
}
