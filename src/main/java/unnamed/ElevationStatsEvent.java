package unnamed;

import java.util.Locale;

import nz.co.lanmefen.topo.track.edit.EditTrackActivity_;

/**
 * The track editor's totals, worked out with its chart entries, shown on the UI thread: the
 * distance (already in km or miles) and the climb and descent in metres.
 */
public final class ElevationStatsEvent implements Runnable {
    public final EditTrackActivity_ activity;
    public final double distance;
    public final double ascent;
    public final double descent;
    public final int count;

    public ElevationStatsEvent(EditTrackActivity_ activity, double distance, double ascent, double descent, int count) {
        this.activity = activity;
        this.distance = distance;
        this.ascent = ascent;
        this.descent = descent;
        this.count = count;
    }

    @Override
    public final void run() {
        boolean miles = activity.featureFlags.getBoolean(R.string.pref_key_miles_as_units, false);
        if (activity.distanceLabel != null) {
            activity.distanceLabel.setText(String.format(Locale.ENGLISH, "\u25b7 %.2f %s", distance, miles ? "mi" : "km"));
        }
        if (activity.climbLabel != null) {
            UiHelper units = activity.tinter;
            activity.climbLabel.setText(count == 0 ? null : String.format(Locale.ENGLISH, "\u25b3 %s; \u25bd %s",
                    units.formatDistanceRes(ascent, R.string.elevation_m, R.string.elevation_m),
                    units.formatDistanceRes(Math.abs(descent), R.string.elevation_m, R.string.elevation_m)));
        }
    }
}
