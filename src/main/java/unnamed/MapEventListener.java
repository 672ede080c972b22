/*
 * Routes each Google Maps gesture and camera event for one map into the owning LocationTracker,
 * reading and writing its fields directly. Camera moves clear an unpinned target and redraw
 * overlays. Camera idle records the final position and refreshes the crosshair, measurement and
 * route markers. Taps and long presses first dismiss or feed whichever panel is visible, in a
 * fixed priority, before creating or selecting markers. A long press can place a half-transparent
 * confirm marker that a later tap on it turns into a real marker. While the elevation card is
 * showing, most gestures instead highlight the nearest point on the elevation profile.
 */
package unnamed;

import android.location.Location;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PointOfInterest;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import nz.co.lanmefen.topo.track.model.LatLngEle;

public final class MapEventListener implements
        GoogleMap.OnMapClickListener,
        GoogleMap.OnMapLongClickListener,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnCameraMoveListener,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMyLocationClickListener,
        GoogleMap.OnPoiClickListener {

    /**
     * Map whose camera position the callbacks read and to which markers are added.
     */
    public final GoogleMap map;
    /**
     * Owner whose fields every callback reads and mutates in place; this listener keeps no state
     * of its own.
     */
    @NonNull public final LocationTracker owner;

    public MapEventListener(@NonNull LocationTracker activity, GoogleMap map) {
        this.owner = activity;
        this.map = map;
    }

    @Override
    public void onCameraIdle() {
        CameraPosition pos = map.getCameraPosition();
        owner.lastCameraPosition = pos;
        MapTarget target = owner.mapTarget;
        // With pinned cleared, the next onCameraMove nulls position again, so the target keeps
        // following the camera.
        target.pinned = false;
        target.position = map.getCameraPosition().target;
        boolean keepLocked = owner.crosshairEnabled;

        if (keepLocked) {
            // Passes true here, whereas onCameraMove passes false for the same update while the
            // camera is still moving.
            owner.updateCrosshair((LatLng) owner.mapTarget.position, true);
        }
        if (owner.measuring) {
            owner.updateMeasurement();
            owner.polylineState.refresh();
        }
        boolean prefEnabled = owner.routesVisible;
        DistanceMarkerOverlay routeOverlay = owner.routeOverlay;

        // Route markers are repositioned only when routes are shown and the overlay has already
        // built its marker list; a null list means none exist yet.
        if (prefEnabled && routeOverlay.markers != null) {
            routeOverlay.updateMarkers(map);
        }
        if (owner.settings.getBoolean(R.string.pref_refresh_on_idle, false)) {
            CameraHelper.refresh(map);
        }
    }

    @Override
    public void onCameraMove() {
        owner.overlayView.invalidate();
        owner.scaleView.invalidate();

        Marker confirmMarker = owner.confirmMarker;
        // An unfixed confirm marker tracks the screen centre. The confirm path of a long press
        // sets confirmMarkerFixed, and the marker then stays at the pressed point.
        if (confirmMarker != null && !owner.confirmMarkerFixed) {
            confirmMarker.setPosition(map.getCameraPosition().target);
        }
        MapTarget target = owner.mapTarget;
        // A target that is not pinned becomes stale once the camera moves, so its position is
        // dropped until onCameraIdle sets it again.
        if (!target.pinned) {
            target.position = null;
        }
        if (owner.crosshairEnabled) {
            owner.updateCrosshair(map.getCameraPosition().target, false);
        }
    }

    @Override
    public void onMapClick(@NonNull LatLng latLng) {
        if (UiHelper.anyVisible(new View[]{owner.infoPanel})) {
            owner.hideInfoPanel();
            return;
        } else if (UiHelper.anyVisible(new View[]{owner.elevationCard})) {
            owner.elevationView.highlightNearest(latLng);
            return;
        } else if (UiHelper.anyVisible(new View[]{owner.menuPanel})) {
            owner.hideMenuPanel();
            return;
        } else if (UiHelper.anyVisible(new View[]{owner.searchPanel})) {
            owner.hideSearchPanel();
            return;
        } else if (owner.settings.getBoolean(R.string.pref_refresh_on_tap, false)) {
            CameraHelper.refresh(map);
        }
    }

    @Override
    public void onMapLongClick(@NonNull LatLng latLng) {
        if (!owner.measuring) {
            if (UiHelper.anyVisible(new View[]{owner.elevationCard})) {
                TrackElevationView elevation = owner.elevationView;
                // Without a start entry, or with range selection turned off, the press only
                // highlights the nearest point.
                if (elevation.startEntry == null || !elevation.settings.getBoolean(R.string.pref_elevation_range, false)) {
                    elevation.highlightNearest(latLng);
                    return;
                }
                Pair pair = elevation.findNearestEntry(latLng);
                Entry nearest = (Entry) pair.first;
                float zoom = elevation.map.getCameraPosition().zoom;
                // Pick-up radius shrinks as the map zooms in
                double radius = zoom < 17.0f
                        ? (17.0 - Math.floor(zoom)) * 100.0
                        : (elevation.map.getMaxZoomLevel() + 1.0f - zoom) * 10.0f;
                // Worked radius: zoom 15.4 gives (17 - 15) * 100 = 200, and zoom 18 with a maximum
                // of 21 gives (21 + 1 - 18) * 10 = 40. The nearest entry counts only when
                // pair.second is below that radius.
                if (pair.first != null && (Double) pair.second < radius) {
                    // With a start but no end, the nearby entry goes to onValueSelected as a chart
                    // selection; once an end exists, the press only highlights.
                    if (elevation.endEntry == null) {
                        ((nz.co.lanmefen.topo.view.GraphView_) elevation).onValueSelected(nearest, null);
                        return;
                    }
                    elevation.highlightNearest(latLng);
                    return;
                }
                // A press too far from the track clears an existing range; a start on its own is
                // left as it is.
                if (elevation.endEntry != null) {
                    elevation.refreshControls();
                    ((nz.co.lanmefen.topo.view.GraphView_) elevation).onNothingSelected();
                }
                return;
            }
            if (owner.isBusy()) {
                return;
            }
            Marker markerX;
            // In confirm mode the marker is fixed at the press, so onCameraMove won't drag it, and
            // the centre button shows a check. A single confirm marker is reused rather than a
            // second one being added.
            if (owner.settings.getBoolean(R.string.pref_confirm_marker, false)) {
                owner.confirming = true;
                owner.confirmMarkerFixed = true;
                owner.setButtonIcon(owner.centreButton, R.drawable.ic_check);
                if (UiHelper.anyVisible(new View[]{owner.menuPanel})) {
                    owner.hideMenuPanel();
                }
                if (owner.confirmMarker == null) {
                    // The "confirm" snippet is what onMarkerClick tests to recognise this
                    // placeholder later.
                    owner.confirmMarker = map.addMarker(
                            new MarkerOptions()
                                    .position(latLng)
                                    .alpha(0.5f)
                                    .icon(owner.camera.createMarkerIcon(new nz.co.lanmefen.topo.marker.model.Marker()))
                                    .snippet("confirm")
                                    .draggable(false));
                } else {
                    owner.confirmMarker.setPosition(latLng);
                }
                CameraUpdateCancelableCallback cb = new CameraUpdateCancelableCallback(owner);
                float zoom = map.getCameraPosition().zoom;
                // Zooms in to 14 only when the map is further out than 14 and the preference, on
                // by default, allows it. Otherwise it recentres at the current zoom over 200 ms,
                // and both paths use the same callback.
                if (zoom < 14 && owner.settings.getBoolean(R.string.pref_zoom_on_long_press, true)) {
                    owner.camera.animateTo(map, latLng, 14, map.getCameraPosition().bearing, cb);
                } else {
                    map.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(latLng, zoom),
                            200,
                            cb);
                }
                return;
            }
            // Without confirm mode the marker is added at once, and zoomIn records whether the map
            // is further out than zoom 14 before showMarker runs.
            markerX = owner.addMarker(map, latLng);
            boolean userControl = map.getCameraPosition().zoom < 14;
            owner.zoomIn = userControl;
            owner.showMarker(markerX, map);
        }
    }

    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        Marker markerX = marker;
        DistanceMarkerOverlay routeOverlay = owner.routeOverlay;
        ArrayList routeMarkers = routeOverlay.markers;
        boolean isRouteMarker = false;
        // The overlay's marker list can be null before route markers exist, so membership is
        // tested only when the list is present.
        if (routeMarkers != null) {
            if (routeMarkers.contains(markerX)) {
                isRouteMarker = true;
            }
        }
        if (isRouteMarker) {
            if (UiHelper.anyVisible(new View[]{owner.elevationCard})) {
                owner.elevationView.highlightNearest(markerX.getPosition());
                return true;
            } else if (owner.settings.getBoolean(R.string.pref_refresh_on_tap, false)) {
                CameraHelper.refresh(map);
                return true;
            } else {
                return true;
            }
        } else {
            if (!UiHelper.anyVisible(new View[]{owner.elevationCard})) {
                // Tapping the placeholder saves it. A real marker is added at the camera centre
                // when the crosshair is on, else at the placeholder's position, then the
                // placeholder is removed and confirm mode ends.
                boolean confirm = "confirm".equals(markerX.getSnippet());
                if (confirm) {
                    LatLng latLng = owner.crosshairEnabled ? map.getCameraPosition().target : markerX.getPosition();
                    markerX = owner.addMarker(map, latLng);
                    Marker confirmMarker = owner.confirmMarker;
                    if (confirmMarker != null) {
                        confirmMarker.remove();
                        owner.confirmMarker = null;
                    }
                    owner.confirming = false;
                    owner.markerAdded = true;
                    owner.onMarkersChanged();
                }
                // From here markerX is the newly added marker when the placeholder was tapped, so
                // the camera move or selection targets the saved marker.
                if (owner.measuring) {
                    CameraHelper.animateTo(map, markerX.getPosition(), null);
                } else {
                    // Zoom-in is requested only when nothing or no POI is selected and the map is
                    // further out than zoom 14.
                    owner.zoomIn = owner.selection == null && owner.poiSelection == null
                            && map.getCameraPosition().zoom < 14;
                    owner.showMarker(markerX, map);
                }
            } else {
                Object tag = markerX.getTag();
                TrackElevationView elevation = owner.elevationView;
                // A marker carrying a tag only highlights its nearest profile point.
                if (tag != null) {
                    elevation.highlightNearest(markerX.getPosition());
                    return true;
                }
                nz.co.lanmefen.topo.marker.model.Marker markerModel =
                        owner.markerModels.get(markerX);
                LinkedHashMap entryToPoint = elevation.entryToPoint;
                // Tapping the current end marker swaps the start and end entries and their
                // highlight keys and removes both range markers. Only the end marker is recreated,
                // at the new end's point, and the new start is then highlighted on the chart.
                if (elevation.startMarker != null) {
                    Marker endMarker = elevation.endMarker;
                    if (endMarker != null && endMarker.equals(markerX)) {
                        // Swap the start and end of the selected range
                        Entry entry = elevation.startEntry;
                        elevation.startEntry = elevation.endEntry;
                        elevation.endEntry = entry;
                        String label = elevation.highlightStartKey;
                        elevation.highlightStartKey = elevation.highlightEndKey;
                        elevation.highlightEndKey = label;
                        elevation.startMarker.remove();
                        elevation.endMarker.remove();
                        elevation.startMarker = null;
                        elevation.endMarker = null;
                        if (elevation.startEntry != null) {
                            Entry endEntry = elevation.endEntry;
                            if (endEntry != null) {
                                elevation.endMarker = elevation.mapHelper.createEndMarker(
                                        elevation.map, (LatLngEle) entryToPoint.get(endEntry));
                                elevation.chart.highlightValue(elevation.startEntry.getX(), 0);
                                return true;
                            }
                        }
                        return true;
                    }
                }
                // A saved marker moves the chart to the profile entry nearest it, but only when
                // the profile has points and busy reports true.
                if (markerModel != null && !entryToPoint.isEmpty() && elevation.busy.get()) {
                    Entry entry = elevation.findNearestEntry(
                            new LatLng(markerModel.getLatitude(), markerModel.getLongitude())).first;
                    elevation.chart.highlightValue(entry.getX(), 0);
                    elevation.chart.centerViewToAnimated(entry.getX(), entry.getY(), YAxis.AxisDependency.LEFT, 300L);
                    elevation.updateInfoText();
                    return true;
                }
                // Otherwise a range with a start and no end has its controls refreshed.
                if (elevation.startEntry != null && elevation.endEntry == null) {
                    elevation.refreshControls();
                }
            }
            return true;
        }
    }

    @Override
    public void onMyLocationClick(@NonNull Location location) {
        if (UiHelper.anyVisible(new View[]{owner.elevationCard})) {
            owner.elevationView.highlightNearest(new LatLng(location.getLatitude(), location.getLongitude()));
            return;
        }
        if (owner.isBusy()) {
            return;
        }

        Marker markerX = owner.locationMarker;
        nz.co.lanmefen.topo.marker.model.Marker markerC =
                owner.markerModels.get(markerX);
        boolean nearPrevious = false;
        // With no previous location marker, nearPrevious stays false and a new marker is created.
        if (markerX != null) {
            LatLng previous = markerX.getPosition();
            LatLng current = new LatLng(location.getLatitude(), location.getLongitude());
            double distance = ValueHolder.distanceMeters(previous, current);
            if (distance < 25.0) {
                nearPrevious = true;
            }
        }
        if (nearPrevious) {
            markerX.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
            owner.updateMarker(markerX);
        } else {
            markerX = owner.addMarker(map, new LatLng(location.getLatitude(), location.getLongitude()));
            markerC = owner.markerModels.get(markerX);
            owner.locationMarker = markerX;
        }
        // Selection, altitude and zoom are applied to whichever marker was kept or created, using
        // the model looked up for that same marker.
        owner.selection = LocationTracker.toSelection(markerX);
        owner.altitudeHelper.setAltitude(markerC, location.getAltitude());
        boolean userControl = map.getCameraPosition().zoom < 14;
        owner.zoomIn = userControl;
        owner.showMarker(markerX, map);
    }

    @Override
    public void onPoiClick(@NonNull PointOfInterest pointOfInterest) {
        if (owner.settings.getBoolean(R.string.pref_poi_click, true)) {
            if (UiHelper.anyVisible(new View[]{owner.elevationCard})) {
                owner.elevationView.highlightNearest(pointOfInterest.latLng);
                return;
            }
            if (owner.measuring) {
                return;
            }
            owner.zoomIn = true;
            owner.showPoi(pointOfInterest, map);
        }
    }
}
