/*
 * Carries out one map action of the track editor once the GoogleMap is ready. The action is chosen
 * by kind and reads the activity's shared state: the track manager's segments and selection, the
 * tile overlay list, the elevation markers and the selected polylines. Camera kinds only animate
 * the camera. Drawing kinds first remove what was drawn before and then add it again from the
 * current segments. The static lastKnownLocation serves the location kind.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

import nz.co.lanmefen.topo.track.model.LatLngEle;

/**
 * The track editor's map steps, by kind: 0 turns the map back to north, 1 goes to the last known
 * location, 2 fits the whole track, 3 shows the tile layer of the current map type, 4 zooms in,
 * 5 redraws the track after an edit, 6 reloads the tiles (the connection came back), 7 draws the
 * selected part of the track, 8 zooms out.
 */
public final class TrackMapCallback implements OnMapReadyCallback {
    public final BaseTrackMapActivity activity;
    public final int kind;

    public TrackMapCallback(BaseTrackMapActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        BaseTrackMapActivity activity = this.activity;
        switch (kind) {
            case 0: {
                CameraPosition position = map.getCameraPosition();
                // Keeps the current target and zoom but sets tilt and bearing to 0, so the map
                // faces north, seen from straight above.
                map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(position.target, position.zoom, 0.0f, 0.0f)));
                return;
            }
            case 1: {
                Location location = lastKnownLocation(activity);
                if (location == null) {
                    // When no provider has a fix, a toast is shown instead of moving the camera.
                    activity.toaster.showToast(R.string.location_unknown, 0);
                } else {
                    map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                }
                return;
            }
            case 2: {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                // LatLngBounds.Builder.build throws when no point was included, so a track without
                // points leaves the camera where it is.
                boolean empty = true;
                for (Object segment : activity.trackManager.getSegments()) {
                    for (LatLngEle point : (List<LatLngEle>) segment) {
                        builder.include(point.getLatLng());
                        empty = false;
                    }
                }
                if (!empty) {
                    // The 32 dp padding keeps the outermost points off the map's edges.
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), activity.tinter.dpToPx(32)));
                }
                return;
            }
            case 3: {
                // The old overlays are removed and the list is cleared first, so after this step
                // the list holds only the new layer.
                for (Object overlay : activity.tileOverlays) {
                    ((TileOverlay) overlay).remove();
                }
                activity.tileOverlays.clear();
                if (activity.satelliteMode) {
                    activity.tileOverlays.add(map.addTileOverlay(new TileOverlayOptions().tileProvider(activity.satelliteTiles)));
                } else {
                    // The topo layer gets z-index 1, above the satellite layer's default of 0.
                    activity.tileOverlays.add(map.addTileOverlay(new TileOverlayOptions().tileProvider(activity.topoTiles).zIndex(1.0f)));
                }
                activity.iconFactory.bind(map, activity.satelliteMode);
                return;
            }
            case 4:
                // Zooms one level in from the current zoom; for example, 12.5 becomes 13.5.
                map.animateCamera(CameraUpdateFactory.zoomTo(map.getCameraPosition().zoom + 1));
                return;
            case 5: {
                // Every point gets a fresh marker, so all old markers go first; then the lines are
                // redrawn and the selection lines reset to match the edited track.
                for (Object marker : activity.elevationMarkers.values()) {
                    ((Marker) marker).remove();
                }
                activity.elevationMarkers.clear();
                for (Object segment : activity.trackManager.getSegments()) {
                    for (LatLngEle point : (List<LatLngEle>) segment) {
                        activity.addElevationMarker(map, point);
                    }
                }
                activity.drawTrackPolylines(map);
                activity.resetSelectionPolylines();
                return;
            }
            case 6:
                // Clearing each overlay's tile cache makes the map fetch its tiles again.
                for (Object overlay : activity.tileOverlays) {
                    ((TileOverlay) overlay).clearTileCache();
                }
                return;
            case 7: {
                // The points from the selected start to the selected end, along the track.
                int[] start = activity.trackManager.find(activity.selectedStart);
                // find gives [segment index, point index]; when either end is not found, nothing
                // is drawn.
                int[] end = activity.trackManager.find(activity.selectedEnd);
                if (start == null || end == null) {
                    return;
                }
                // Swaps the ends when start lies later along the track, so the loop below runs
                // forward; for example, start [2, 5] and end [1, 3] become [1, 3] and [2, 5].
                if (start[0] > end[0] || (start[0] == end[0] && start[1] > end[1])) {
                    int[] swap = start;
                    start = end;
                    end = swap;
                }
                ArrayList segments = activity.trackManager.getSegments();
                // Draws one polyline per segment crossed: with start [1, 3] and end [2, 5],
                // segment 1 runs from point 3 to its last point and segment 2 from point 0 to
                // point 5.
                for (int s = start[0]; s <= end[0]; s++) {
                    List<LatLngEle> segment = (List<LatLngEle>) segments.get(s);
                    int from = s == start[0] ? start[1] : 0;
                    int to = s == end[0] ? end[1] : segment.size() - 1;
                    // At 6 dp wide and infinite z-index, the selection draws over the track lines.
                    PolylineOptions options = new PolylineOptions().color(activity.getColor(R.color.selectedPoint))
                            .width(activity.tinter.dpToPx(6)).zIndex(Float.POSITIVE_INFINITY);
                    for (int i = from; i <= to; i++) {
                        options.add(segment.get(i).getLatLng());
                    }
                    activity.selectedPolylines.add(map.addPolyline(options));
                }
                return;
            }
            case 8:
                map.animateCamera(CameraUpdateFactory.zoomTo(map.getCameraPosition().zoom - 1));
                return;
            default:
                return;
        }
    }

    /** The newest fix any location provider still holds, or null (none, or no permission). */
    public static Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager == null) {
            return null;
        }
        // Only enabled providers are asked, and the fix with the latest getTime wins; on a tie,
        // the first one found is kept.
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                e.getMessage();
            }
        }
        return best;
    }
}
