package unnamed;

/** A track-settings message: the interval between points and how many points. */
public abstract class TrackSettingsNode extends WrappedNode {
    private long intervalMillis;
    private int pointCount;

    public final void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public final void setPointCount(int pointCount) {
        this.pointCount = pointCount;
    }
}
