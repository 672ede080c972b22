/*
 * Defers one of several map actions until a GoogleMap is ready, using a numeric kind to pick the
 * action and casting the stored target and payload to the types that action expects. The branches
 * do the following: place track markers, draw a track's route and fit the camera, move the camera
 * to a chart point, follow a location, rebuild a tile overlay with a marker, swap a snapshot track
 * line, and place start and end markers. Each branch changes state on its target, such as marker
 * maps, polyline lists or marker fields, so the target and payload must match the kind or the
 * casts throw ClassCastException.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.Iterator;
import java.util.List;

import nz.co.lanmefen.topo.track.doc.model.DocTrack;
import nz.co.lanmefen.topo.track.model.LatLngEle;

public final class MapReadyTask implements OnMapReadyCallback {
    /**
     * Values 0 to 6 each have their own branch; any other value takes the default branch, which
     * expects a MarkerHolder target and a LatLngEle payload.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * The target comes before the payload in the argument order, while the fields are declared the
     * other way round.
     */
    public MapReadyTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // com.google.android.gms.maps.OnMapReadyCallback
    public final void onMapReady(GoogleMap googleMap) {
        int i = this.kind;
        Object target = this.target;
        Object payload = this.payload;
        // The kind selects which map action runs with the target and payload.
        switch (i) {
            case 0:
                // Adds one non-draggable marker per track and tags it with its track, so later
                // marker events can read the track back; the marker is also recorded in trackMap.
                TrackMapPresenter trackMapPresenter = (TrackMapPresenter) target;
                List<DocTrack> list = (List) payload;
                Iterator<DocTrack> it = list.iterator();
                while (it.hasNext()) {
                    DocTrack next = it.next();
                    Marker addMarker = googleMap.addMarker(new MarkerOptions().position(next.getLatLng()).icon(trackMapPresenter.cameraHelper.createIcon(R.layout.marker_icon, R.drawable.icon_background)).draggable(false));
                    addMarker.setTag(next);
                    trackMapPresenter.trackMap.put(next, addMarker);
                    // The null check keeps a track without an id from matching; selectTrack runs
                    // only after this track's marker is already in trackMap.
                    if (next.getId() != null && next.getId().equals(trackMapPresenter.selectedId)) {
                        trackMapPresenter.selectTrack(next);
                    }
                }
                return;
            case 1:
                TrackMapPresenter trackMapPresenter2 = (TrackMapPresenter) target;
                DocTrack docTrack = (DocTrack) payload;
                // All previous route lines are removed from the map and the list is cleared first,
                // so only this track's route stays drawn.
                Iterator it2 = trackMapPresenter2.polylines.iterator();
                while (it2.hasNext()) {
                    ((Polyline) it2.next()).remove();
                }
                trackMapPresenter2.polylines.clear();
                // The second element of routeFor is a list of segments, each drawn as its own 6 dp
                // polyline with the highest z-index so it sits above overlays with lower z.
                Iterator<List<LatLngEle>> it3 = trackMapPresenter2.routes.routeFor(docTrack).second.iterator();
                while (it3.hasNext()) {
                    PolylineOptions add = new PolylineOptions().color(trackMapPresenter2.getColor(R.color.route)).width(trackMapPresenter2.uiHelper.dpToPx(6)).zIndex(Float.MAX_VALUE);
                    Iterator<LatLngEle> it4 = it3.next().iterator();
                    while (it4.hasNext()) {
                        add.add(it4.next().getLatLng());
                    }
                    trackMapPresenter2.polylines.add(googleMap.addPolyline(add));
                }
                LatLngBounds latLngBounds = trackMapPresenter2.routes.routeFor(docTrack).first;
                // The first element of routeFor is the route bounds, and zoomToFit gives the zoom
                // at which those bounds fit the map view.
                float zoomToFit = trackMapPresenter2.cameraHelper.zoomToFit(latLngBounds, trackMapPresenter2.mapView);
                float zoom = googleMap.getCameraPosition().zoom;
                // Keep the camera when the zoom is in range and the route is already in view.
                if (!(zoom > zoomToFit) && !(zoom < 10.0f)) {
                    trackMapPresenter2.cameraHelper.getClass();
                    if (CameraHelper.boundsVisible(latLngBounds, googleMap)) {
                        return;
                    }
                }
                trackMapPresenter2.cameraHelper.fitBounds(trackMapPresenter2.mapView, latLngBounds, null);
                return;
            case 2:
                // When the marker listener is enabled the camera jumps at once and keeps its zoom
                // and bearing; otherwise it animates, with a callback bound to this listener.
                TrackChartSelectionListener trackChartSelectionListener = (TrackChartSelectionListener) target;
                LatLngEle item = (LatLngEle) payload;
                if (trackChartSelectionListener.activity.markerListener.enabled) {
                    CameraHelper iconFactory = trackChartSelectionListener.activity.iconFactory;
                    LatLng latLng = item.getLatLng();
                    float cameraZoom = googleMap.getCameraPosition().zoom;
                    float cameraBearing = googleMap.getCameraPosition().bearing;
                    iconFactory.getClass();
                    CameraHelper.moveCamera(googleMap, latLng, cameraZoom, cameraBearing);
                    return;
                }
                CameraHelper iconFactory2 = trackChartSelectionListener.activity.iconFactory;
                LatLng latLng2 = item.getLatLng();
                CameraCallback cameraCallback = new CameraCallback(trackChartSelectionListener);
                iconFactory2.getClass();
                CameraHelper.animateTo(googleMap, latLng2, cameraCallback);
                return;
            case 3:
                LocationTracker locationTracker = (LocationTracker) target;
                Location location = (Location) payload;
                float bearing = googleMap.getCameraPosition().bearing;
                // The zoom never drops below 15; a current zoom of 12 becomes 15, and 17 stays 17,
                // while the bearing is kept.
                float max = Math.max(15.0f, googleMap.getCameraPosition().zoom);
                locationTracker.camera.animateTo(googleMap, new LatLng(location.getLatitude(), location.getLongitude()), max, bearing, null);
                return;
            case 4:
                OverlayLayer overlayLayer = (OverlayLayer) target;
                LatLng latLng3 = (LatLng) payload;
                // clear() removes every marker and overlay, including the old marker, so the tile
                // overlay must be added again; when no rebuild is needed, only the old marker is
                // removed.
                if (overlayLayer.needsRebuild) {
                    googleMap.clear();
                    googleMap.addTileOverlay(new TileOverlayOptions().tileProvider(overlayLayer.tileProvider));
                    overlayLayer.needsRebuild = false;
                } else {
                    Marker marker = overlayLayer.marker;
                    if (marker != null) {
                        marker.remove();
                    }
                }
                // Both paths end with exactly one new marker at the position and an animation to
                // zoom 14, bearing 0.
                overlayLayer.marker = googleMap.addMarker(new MarkerOptions().position(latLng3).icon(overlayLayer.cameraHelper.createMarkerIcon(new nz.co.lanmefen.topo.marker.model.Marker())).draggable(false));
                overlayLayer.cameraHelper.animateTo(googleMap, latLng3, 14.0f, 0.0f, null);
                return;
            case 5:
                TrackSnapshotActivity trackSnapshotActivity = (TrackSnapshotActivity) target;
                PolylineOptions polylineOptions = (PolylineOptions) payload;
                Polyline polyline = trackSnapshotActivity.trackLine;
                // The new line is added before the old one is removed, so trackLine always points
                // to the newest line.
                trackSnapshotActivity.trackLine = googleMap.addPolyline(polylineOptions);
                if (polyline != null) {
                    polyline.remove();
                    return;
                }
                return;
            case 6:
                ChartSelectionListener chartSelectionListener = (ChartSelectionListener) target;
                LatLngEle latLngEle = (LatLngEle) payload;
                TrackSnapshotActivity trackSnapshotActivity2 = chartSelectionListener.host;
                Marker marker2 = trackSnapshotActivity2.startMarker;
                if (marker2 == null) {
                    // The start marker is created on the first call and only moved on later calls.
                    trackSnapshotActivity2.startMarker = trackSnapshotActivity2.mapHelper.createStartMarker(googleMap, latLngEle);
                } else {
                    marker2.setPosition(latLngEle.getLatLng());
                }
                TrackSnapshotActivity trackSnapshotActivity3 = chartSelectionListener.host;
                // The first call, with the flag false, sets the flag and skips panning; only calls
                // after that may move the camera.
                if (!trackSnapshotActivity3.centerOnHighlight.compareAndSet(false, true)) {
                    LatLng latLng4 = latLngEle.getLatLng();
                    // A 300 ms pan starts only if the point is off screen and finished flips from
                    // false to true, so while finished stays true no further pan begins.
                    if (!googleMap.getProjection().getVisibleRegion().latLngBounds.contains(latLng4) && trackSnapshotActivity3.finished.compareAndSet(false, true)) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLngEle.getLatLng()), 300, new CameraAnimationCallback(chartSelectionListener, googleMap));
                        return;
                    }
                    return;
                }
                return;
            default:
                MarkerHolder markerHolder = (MarkerHolder) target;
                LatLngEle latLngEle2 = (LatLngEle) payload;
                TrackSnapshotActivity trackSnapshotActivity4 = (TrackSnapshotActivity) markerHolder.activity;
                // Unlike the start marker, the end marker is replaced each time: the old one is
                // removed and a new one is created.
                Marker marker3 = trackSnapshotActivity4.endMarker;
                if (marker3 != null) {
                    marker3.remove();
                }
                trackSnapshotActivity4.endMarker = trackSnapshotActivity4.mapHelper.createEndMarker(googleMap, latLngEle2);
                return;
        }
    }
}
