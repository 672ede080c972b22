package unnamed;

import android.util.Pair;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The main map's measuring line: the slices (pairs of end points) the user tapped, the polylines
 * drawn for them on the current map, and the measured length.
 */
public final class PolylineState {
    public final LocationTracker owner;
    public GoogleMap map;
    public List slices;
    public List visibleSlices;
    public LatLng lastPoint;

    public PolylineState(LocationTracker owner) {
        this.owner = owner;
    }

    public boolean hasSlices() {
        return slices != null && !slices.isEmpty();
    }

    /** Draws one slice (a pair of LatLng) on the map. */
    public void drawSlice(Pair slice) {
        if (map == null) {
            return;
        }
        Polyline polyline = map.addPolyline(new PolylineOptions().add((LatLng) slice.first, (LatLng) slice.second)
                .color(owner.getColor(R.color.route)).width(owner.uiHelper.dpToPx(3)).zIndex(6));
        visibleSlices.add(polyline);
    }

    /** Adds a point: a new slice from the previous point, drawn at once. */
    public void addPoint(LatLng point) {
        if (slices == null) {
            slices = new ArrayList<>();
            visibleSlices = new ArrayList<>();
        }
        if (lastPoint != null) {
            Pair slice = Pair.create(lastPoint, point);
            slices.add(slice);
            drawSlice(slice);
        }
        lastPoint = point;
        refresh();
    }

    /** Takes the last point back. */
    public void removeLastPoint() {
        if (hasSlices()) {
            Pair slice = (Pair) slices.remove(slices.size() - 1);
            if (!visibleSlices.isEmpty()) {
                ((Polyline) visibleSlices.remove(visibleSlices.size() - 1)).remove();
            }
            lastPoint = (LatLng) slice.first;
        } else {
            lastPoint = null;
        }
        refresh();
    }

    /** The measurement shown follows the slices. */
    public void refresh() {
        owner.updateMeasurement();
    }

    /** The measured length in metres, with the leg from the last point to an open end. */
    public double length(LatLng openEnd) {
        double total = 0;
        if (slices != null) {
            for (Object slice : slices) {
                Pair pair = (Pair) slice;
                total += ValueHolder.distanceMeters((LatLng) pair.first, (LatLng) pair.second);
            }
        }
        if (lastPoint != null && openEnd != null) {
            total += ValueHolder.distanceMeters(lastPoint, openEnd);
        }
        return total;
    }

    /** Removes the line from the map and forgets it. */
    public void clear() {
        if (visibleSlices != null) {
            for (Object polyline : visibleSlices) {
                ((Polyline) polyline).remove();
            }
        }
        slices = null;
        visibleSlices = null;
        lastPoint = null;
    }

    /** The map was cleared: only the drawn polylines are gone. */
    public void forget() {
        if (visibleSlices != null) {
            visibleSlices.clear();
        }
    }
}
