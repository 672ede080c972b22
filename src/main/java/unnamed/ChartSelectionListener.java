/*
 * Reacts to value selection on a line chart by updating shared state on the host activity, its
 * status text and a map. With no first highlight it shows the name of a marker at or near the
 * point. With a first highlight it shows the distance, climb, descent and, when timestamps exist,
 * the time and speed between the two points. Each selection also looks up the point's coordinates,
 * which are passed to the map when found.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.Locale;

import nz.co.lanmefen.topo.marker.model.Marker;
import nz.co.lanmefen.topo.track.info.TrackInfoActivity_;
import nz.co.lanmefen.topo.track.model.LatLngEle;

public final class ChartSelectionListener implements OnChartValueSelectedListener {

  /**
   * All selection state lives on the host, so this listener reads and writes its fields directly.
   */
  public final TrackSnapshotActivity host;

  public ChartSelectionListener(TrackSnapshotActivity parent) {
    host = parent;
  }

  @Override public final void onNothingSelected() {
    host.clearSelection();
  }

  @Override public final void onValueSelected(Entry e, Highlight highlight) {
    // handleSelection is switched off around highlight(e), so that if the highlight leads back
    // into this method, that call takes the path below instead of repeating this branch.
    if (host.handleSelection && host.firstHighlight == null) {
      host.handleSelection = false;
      host.chartGestures.highlight(e);
      host.handleSelection = true;
      return;
    }
    host.secondHighlight = Pair.create(e, highlight);
    host.firstSelectionKey = String.format(Locale.ENGLISH, "%.6f:%.6f", e.getX(), e.getY());
    host.chartGestures.selected = true;

    // getting a marker for the current point, or for one passed since the previous point while dragging
    final Marker marker;
    Marker v;
    try {
      v = (Marker) host.entryToMarker.get(e);
      // While dragging, a marker skipped between the previous and the current point still counts:
      // with a previous x of 2.0 and a current x of 2.5, a marker at 2.3 is chosen. The first
      // match in key order wins, and the bounds are strict.
      if (v == null && host.chartGestures.dragging && host.selectedEntry != null) {
        final float m = Math.min(host.selectedEntry.getX(), e.getX());
        final float maxV = Math.max(host.selectedEntry.getX(), e.getX());
        Marker mv = null;
        for (Object key : host.entryToMarker.keySet()) {
          final Entry entry = (Entry) key;
          if (m < entry.getX() && maxV > entry.getX()) {
            mv = (Marker) host.entryToMarker.get(entry);
            break;
          }
        }
        v = mv;
      }
    } finally {
      // Runs in finally, so selectedEntry moves to e even if a cast in the lookup throws.
      host.selectedEntry = e;
    }
    marker = v;

    if (host.firstHighlight != null) {
      host.clearSelection();

      // The chart's x axis is distance, so an x gap of 1.5 in kilometre mode becomes 1500.0 metres
      // before formatting.
      final double distance = Math.abs(e.getX() - ((Entry) host.firstHighlight.first).getX());
      // The distance is converted to metres from miles or kilometres, as the units setting says
      final double distanceInUnits = host.settings.getBoolean(R.string.pref_key_miles_as_units, false) ? 1609.34 * distance : 1000.0 * distance;

      final String distanceValue = host.uiHelper.formatDistance(distanceInUnits);
      final LineDataSet lineDataSet = (LineDataSet) host.chart.getData().getDataSetByIndex(0);
      final Pair<Double, Double> climbsAndSlopes = host.distanceCalculator.getAscentDescent(lineDataSet, (Entry) host.firstHighlight.first, e);
      final String climbValue = host.uiHelper.formatDistanceRes(climbsAndSlopes.first, R.string.elevation_m, R.string.distance_km);
      final String slopeValue = host.uiHelper.formatDistanceRes(climbsAndSlopes.second, R.string.elevation_m, R.string.distance_km);

      // entry data holds the time stamp in milliseconds
      final Entry startEntry = (Entry) host.firstHighlight.first;
      final String durationValue;
      // Entry data holds a millisecond timestamp. The duration stays empty without moving time or
      // when either point lacks data.
      if (host.movingTimeMs > 0L && e.getData() != null && startEntry != null && startEntry.getData() != null) {
        durationValue = host.formatDuration(Math.abs((Long) e.getData() - (Long) startEntry.getData()));
      } else {
        durationValue = "";
      }
      String speedPaceStr = "";
      if (!durationValue.isEmpty()) {
        final Entry start = (Entry) host.firstHighlight.first;
        final String speedValue;
        if (host.movingTimeMs > 0L && e.getData() != null && start != null && start.getData() != null) {
          final long millis = Math.abs((Long) start.getData() - (Long) e.getData());
          // Speed is the x gap divided by the elapsed hours: 3.0 units over 1,800,000 ms is 0.5 h,
          // which gives "6.0 km/h".
          final double speed = Math.abs(start.getX() - e.getX()) / (millis / 1000.0 / 60.0 / 60.0);
          speedValue = host.settings.getBoolean(R.string.pref_key_miles_as_units, false) ?
            String.format(Locale.ENGLISH, "%.1f mph", speed) :
            String.format(Locale.ENGLISH, "%.1f km/h", speed);
        } else {
          speedValue = "";
        }
        speedPaceStr = " - ⏱ " + durationValue + "; " + speedValue;
      }

      // For example "Hut (▷ 1.5 km; △ 120 m; ▽ 40 m - ⏱ 30:00; 6.0 km/h)". The marker name and the
      // time part are left out when absent.
      host.statusText.setText(String.format(Locale.ENGLISH, "%s(▷ %s; △ %s; ▽ %s%s)", (marker == null ? "" : marker.getName() + " "), distanceValue, climbValue, slopeValue, speedPaceStr));
    } else {
      if (marker == null) {
        // While busy is set, a point without a marker leaves the shown name in place instead of
        // clearing the text.
        if (!host.busy.get()) {
          host.statusText.setText(null);
        }
      } else {
        host.statusText.setText(marker.getName());
        if (host.chartGestures.dragging) {
          // Cancels any pending "name" task so that only the latest drag schedules work. The new
          // task runs on the UI thread after 2000 ms.
          host.busy.set(true);
          BackgroundExecutor.cancelAll("name", true);
          final TrackInfoActivity_ trackActivity = (TrackInfoActivity_) host;
          BackgroundExecutor.execute(new DelayedTask("name", 2000L, "", () -> trackActivity.runOnUiThread(new RunnableTask2(trackActivity, 1))));
        }
      }
    }

    if (host.startIcon != null) {
      host.startIcon.setVisibility(View.VISIBLE);
    }

    if (host.mapContainer != null) {
      final LatLngEle latLngEle;
      // entryPoints is read under host.lock.
      synchronized (host.lock) {
        latLngEle = (LatLngEle) host.entryPoints.get(e);
      }
      if (latLngEle != null) {
        host.mapFragment.getMapAsync(new MapReadyTask(6, this, latLngEle));
      }
    }
  }
}
