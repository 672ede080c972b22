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

  public final TrackInfoScreen host;

  public ChartSelectionListener(TrackInfoScreen parent) {
    host = parent;
  }

  @Override public final void onNothingSelected() {
    host.clearSelection();
  }

  @Override public final void onValueSelected(Entry e, Highlight highlight) {
    // While handleSelection is false, any call into this method skips this branch and runs the
    // full handling below; the flag is restored straight after highlight(e).
    if (host.handleSelection && host.rangeStart == null) {
      host.handleSelection = false;
      host.selectionState.highlight(e);
      host.handleSelection = true;
      return;
    }
    host.lastSelection = Pair.create(e, highlight);
    host.selectedPosition = String.format(Locale.ENGLISH, "%.6f:%.6f", e.getX(), e.getY());
    host.selectionState.selected = true;

    // getting a marker for the current point, or for one passed since the previous point while dragging
    final Marker marker;
    Marker v;
    // The finally block updates previousEntry even if a cast below throws, so the next drag step
    // always measures from this entry.
    try {
      v = (Marker) host.markersByEntry.get(e);
      // While dragging, a marker whose X lies strictly between the previous and current X is
      // taken. Endpoints are excluded, and the first match in key-set order wins, not the nearest
      // one.
      if (v == null && host.selectionState.dragging && host.previousEntry != null) {
        final float m = Math.min(host.previousEntry.getX(), e.getX());
        final float maxV = Math.max(host.previousEntry.getX(), e.getX());
        Marker mv = null;
        for (Object key : host.markersByEntry.keySet()) {
          final Entry entry = (Entry) key;
          if (m < entry.getX() && maxV > entry.getX()) {
            mv = (Marker) host.markersByEntry.get(entry);
            break;
          }
        }
        v = mv;
      }
    } finally {
      host.previousEntry = e;
    }
    marker = v;

    if (host.rangeStart != null) {
      host.clearSelection();

      // The absolute X difference makes the range length the same whichever way the drag runs.
      final double distance = Math.abs(e.getX() - ((Entry) host.rangeStart.first).getX());
      // 2132017965 is the imperial units preference; the distance is converted to metres
      final double distanceInUnits = host.settings.getBoolean(2132017965, false) ? 1609.34 * distance : 1000.0 * distance;

      // For an X difference of 2.5, this gives 2500.0 m for metric or 4023.35 m for imperial.
      final String distanceValue = host.formatter.formatDistance(distanceInUnits);
      final LineDataSet lineDataSet = (LineDataSet) ((LineData) host.chart.getData()).getDataSetByIndex(0);
      final Pair<Double, Double> climbsAndSlopes = host.trackAnalyzer.elevationChange(lineDataSet, (Entry) host.rangeStart.first, e);
      final String climbValue = host.formatter.formatElevation(climbsAndSlopes.first, 2132018097, 2132018098);
      final String slopeValue = host.formatter.formatElevation(climbsAndSlopes.second, 2132018097, 2132018098);

      // entry data holds the time stamp in milliseconds
      final Entry startEntry = (Entry) host.rangeStart.first;
      final String durationValue;
      // A duration is only shown when recordedTime is positive and both entries carry data. An
      // empty duration also suppresses the speed part below.
      if (host.recordedTime > 0L && e.getData() != null && startEntry != null && startEntry.getData() != null) {
        durationValue = host.formatDuration(Math.abs((Long) e.getData() - (Long) startEntry.getData()));
      } else {
        durationValue = "";
      }
      String speedPaceStr = "";
      if (!durationValue.isEmpty()) {
        final Entry start = (Entry) host.rangeStart.first;
        final String speedValue;
        if (host.recordedTime > 0L && e.getData() != null && start != null && start.getData() != null) {
          final long millis = Math.abs((Long) start.getData() - (Long) e.getData());
          // This is the X difference per hour. For example, 5.0 over 1,800,000 ms (0.5 h) gives
          // 10.0.
          final double speed = Math.abs(start.getX() - e.getX()) / (millis / 1000.0 / 60.0 / 60.0);
          speedValue = host.settings.getBoolean(2132017965, false) ?
            String.format(Locale.ENGLISH, "%.1f mph", speed) :
            String.format(Locale.ENGLISH, "%.1f km/h", speed);
        } else {
          speedValue = "";
        }
        speedPaceStr = " - ⏱ " + durationValue + "; " + speedValue;
      }

      host.infoText.setText(String.format(Locale.ENGLISH, "%s(▷ %s; △ %s; ▽ %s%s)", (marker == null ? "" : marker.getName() + " "), distanceValue, climbValue, slopeValue, speedPaceStr));
    } else {
      if (marker == null) {
        // If marker info is already showing, the current text is kept.
        if (!host.markerInfoShown.get()) {
          host.infoText.setText(null);
        }
      } else {
        host.infoText.setText(marker.getName());
        if (host.selectionState.dragging) {
          host.markerInfoShown.set(true);
          // Any pending "name" task is cancelled before a new TrackInfoTask is queued.
          TaskRunner.cancel("name", true);
          // The host must be a TrackInfoActivity_, or this cast throws.
          final TrackInfoActivity_ trackActivity = (TrackInfoActivity_) host;
          TaskRunner.run(new TrackInfoTask(trackActivity, 1));
        }
      }
    }

    if (host.selectionIcon != null) {
      host.selectionIcon.setVisibility(View.VISIBLE);
    }

    if (host.googleMap != null) {
      final LatLngEle latLngEle;
      // positionsByEntry is only read while holding positionsLock.
      synchronized (host.positionsLock) {
        latLngEle = (LatLngEle) host.positionsByEntry.get(e);
      }
      if (latLngEle != null) {
        host.mapView.getMapAsync(new MapReadyDispatch(6, this, latLngEle));
      }
    }
  }
}
