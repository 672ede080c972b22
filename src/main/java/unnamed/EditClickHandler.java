package unnamed;

import android.view.View;

import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

import nz.co.lanmefen.topo.track.edit.EditTrackActivity_;

/**
 * The track editor's buttons, by kind:
 * 0 removes the last point of the current segment; 1 starts a new segment; 2 saves the track
 * under the typed name; 3 closes (asking first when there are unsaved edits); 4 turns the map to
 * north; 5 reloads the map tiles; 6 goes to the last known location; 7 toggles the pin
 * (TrackEditActivity.toggleRangeSelection); 8 switches between the topographic and satellite
 * layers; 9 cuts the selected range out of the track; 10 deletes the selected (or current)
 * segment; 11 undo; 12 redo; 13 undoes every edit; 14 trims the track to the selected range;
 * 15 fits the whole track; 16 shows or hides the grid; 17 toggles range selection on the chart.
 * Edits change the shared MapState (undoable), then the chart and map are redrawn off the UI
 * thread (TrackEventAction).
 */
public final class EditClickHandler implements View.OnClickListener {
    public final EditTrackActivity_ activity;
    public final int kind;

    public EditClickHandler(EditTrackActivity_ activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        EditTrackActivity_ activity = this.activity;
        MapState state = activity.trackManager;
        switch (kind) {
            case 0: {
                List current = state.currentSegment;
                if (current == null || current.isEmpty()) {
                    return;
                }
                state.pushUndo();
                current = state.currentSegment;
                current.remove(current.size() - 1);
                edited();
                return;
            }
            case 1: {
                if (state.currentSegment != null && state.currentSegment.isEmpty()) {
                    return;
                }
                state.pushUndo();
                ArrayList segment = new ArrayList<>();
                state.getSegments().add(segment);
                state.currentSegment = segment;
                edited();
                return;
            }
            case 2: {
                if (activity.busy) {
                    return;
                }
                String name = activity.nameField.getText().toString().trim();
                if (name.isEmpty()) {
                    activity.titleView.setText(R.string.error_track_name);
                    return;
                }
                activity.busy = true;
                activity.handleEvent(new TrackEventAction(2, activity));
                return;
            }
            case 3:
                activity.confirmExit();
                return;
            case 4:
                activity.mapFragment.getMapAsync(new TrackMapCallback(activity, 0));
                return;
            case 5:
                activity.mapFragment.getMapAsync(new TrackMapCallback(activity, 6));
                return;
            case 6:
                activity.mapFragment.getMapAsync(new TrackMapCallback(activity, 1));
                return;
            case 7:
                activity.toggleRangeSelection();
                return;
            case 8:
                activity.satelliteMode = !activity.satelliteMode;
                activity.mapFragment.getMapAsync(new TrackMapCallback(activity, 3));
                if (activity.layersButton != null) {
                    activity.tinter.tintDrawables(activity.satelliteMode ? android.R.color.white : R.color.primary,
                            activity.layersButton.getDrawable());
                }
                return;
            case 9:
            case 14: {
                int[][] range = selectedRange();
                if (range == null) {
                    activity.toaster.showToast(R.string.select_range, 0);
                    return;
                }
                state.pushUndo();
                ArrayList segments = state.getSegments();
                ArrayList result = new ArrayList<>();
                int[] start = range[0];
                int[] end = range[1];
                for (int s = 0; s < segments.size(); s++) {
                    List segment = (List) segments.get(s);
                    if (kind == 14) {
                        // Keep only the points from the range start to the range end.
                        if (s >= start[0] && s <= end[0]) {
                            int from = s == start[0] ? start[1] : 0;
                            int to = s == end[0] ? end[1] : segment.size() - 1;
                            result.add(new ArrayList<>(segment.subList(from, to + 1)));
                        }
                    } else if (s < start[0] || s > end[0]) {
                        result.add(segment);
                    } else {
                        // Cut the range out: what lies before and after it stays, as two segments.
                        if (s == start[0] && start[1] > 0) {
                            result.add(new ArrayList<>(segment.subList(0, start[1])));
                        }
                        if (s == end[0] && end[1] < segment.size() - 1) {
                            result.add(new ArrayList<>(segment.subList(end[1] + 1, segment.size())));
                        }
                    }
                }
                replaceSegments(result);
                edited();
                return;
            }
            case 10: {
                int[] at = activity.selectedStart == null ? null : state.find(activity.selectedStart);
                ArrayList segments = state.getSegments();
                int index = at != null ? at[0] : indexOf(segments, state.currentSegment);
                if (index < 0) {
                    return;
                }
                state.pushUndo();
                ArrayList result = new ArrayList<>(state.getSegments());
                result.remove(index);
                replaceSegments(result);
                edited();
                return;
            }
            case 11:
                if (state.undo()) {
                    edited();
                }
                return;
            case 12:
                if (state.redo()) {
                    edited();
                }
                return;
            case 13: {
                boolean changed = false;
                while (state.undo()) {
                    changed = true;
                }
                if (changed) {
                    state.redoStack.clear();
                    edited();
                }
                return;
            }
            case 15:
                activity.mapFragment.getMapAsync(new TrackMapCallback(activity, 2));
                return;
            case 16: {
                activity.showGrid = activity.showGrid == null || !activity.showGrid;
                if (activity.mapOverlay != null) {
                    activity.mapOverlay.setVisibility(activity.showGrid ? View.VISIBLE : View.GONE);
                }
                return;
            }
            default:
                activity.toggleHighlightMode();
        }
    }

    /** The selected range as (segment, index) of its first and last point, in track order; null without a range. */
    private int[][] selectedRange() {
        MapState state = activity.trackManager;
        if (activity.selectedStart == null || activity.selectedEnd == null) {
            return null;
        }
        int[] start = state.find(activity.selectedStart);
        int[] end = state.find(activity.selectedEnd);
        if (start == null || end == null) {
            return null;
        }
        if (start[0] > end[0] || (start[0] == end[0] && start[1] > end[1])) {
            return new int[][]{end, start};
        }
        return new int[][]{start, end};
    }

    /** Sets new segments, keeping one (empty) segment at least; the last one becomes current. */
    private void replaceSegments(ArrayList segments) {
        MapState state = activity.trackManager;
        if (segments.isEmpty()) {
            segments.add(new ArrayList<>());
        }
        state.segments = segments;
        state.currentSegment = (List) segments.get(segments.size() - 1);
    }

    private static int indexOf(List list, Object item) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    /** After an edit: the selection no longer applies; chart and map are redrawn. */
    private void edited() {
        EditTrackActivity_ activity = this.activity;
        if (activity.selectedPolylines != null) {
            for (Object polyline : activity.selectedPolylines) {
                ((Polyline) polyline).remove();
            }
            activity.selectedPolylines = null;
        }
        activity.selectedStart = null;
        activity.selectedEnd = null;
        activity.elevationChart.highlightValue(null);
        activity.busyFlag.set(true);
        activity.handleEvent(new TrackEventAction(kind, activity));
    }
}
