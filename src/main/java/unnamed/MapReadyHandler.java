/*
 * Runs one of many map actions for a LocationTracker activity once the GoogleMap is available,
 * chosen by the mode fixed at construction. Each case reads or changes state shared on the owner,
 * such as markers, overlays, the selected position, the track file and a pending graph request,
 * and then calls owner methods to redraw, move the camera or open the track editor. Modes 12 and
 * 18 run the same call, and modes 3, 11 and any unlisted mode share the same code.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import nz.co.lanmefen.topo.track.edit.EditTrackActivity_;
import nz.co.lanmefen.topo.view.GraphView_;

/**
 * Implementation of the interface {@link OnMapReadyCallback}.
 */
public final class MapReadyHandler implements OnMapReadyCallback {
    // Selects which action runs once the map is ready
    public final int mode;
    /**
     * Activity whose fields and methods every mode reads or updates; it is also the Context and
     * caller for the track-editor Intent.
     */
    public final LocationTracker owner;

    public MapReadyHandler(LocationTracker owner, int mode) {
        this.mode=mode;
        this.owner = owner;
    }

    @Override
    public final void onMapReady(final GoogleMap map) {
        switch (this.mode) {
            case 0:
                CameraPosition cameraPosition = map.getCameraPosition();
                // Re-targets the camera at its current target and zoom, passing 0 where mode 19
                // passes the current bearing, and hands the owner's cameraCallback to the
                // animation.
                this.owner.camera.animateTo(map, cameraPosition.target, cameraPosition.zoom, 0, this.owner.cameraCallback);
                break;
            case 1:
                // Unlike mode 3, this ignores any selected position and always uses the camera
                // target.
                this.owner.showPosition(map.getCameraPosition().target, true);
                break;
            case 2:
                // Markers from an earlier layer draw are removed from the map and the list is
                // nulled before redrawing, so a redraw does not stack on old markers.
                if (this.owner.layerMarkers != null) {
                    for (Marker marker : this.owner.layerMarkers) {
                        marker.remove();
                    }

                    this.owner.layerMarkers = null;
                }

                if (this.owner.layerVisible) {
                    this.owner.showLayer(map);
                    this.owner.uiHelper.tintDrawables(R.color.layer_active, this.owner.layerButton.getDrawable());
                } else {
                    // When the layer is hidden, updateLocationRequest runs only if no location
                    // request exists yet.
                    if (this.owner.locationState.locationRequest == null) {
                        this.owner.updateLocationRequest();
                    }

                    this.owner.uiHelper.tintDrawables(R.color.icon_inactive, this.owner.layerButton.getDrawable());
                }
                break;
            case 3:
                LatLng position = (LatLng) this.owner.selectedPosition.payload;
                // Falls back to the camera target when no position is selected.
                this.owner.showPosition(position == null ? map.getCameraPosition().target : position, true);
                break;
            case 4:
                cameraPosition = map.getCameraPosition();
                // Steps in to the next whole zoom level: 12.3 rounds up to 13, which is above
                // 12.3, so zoom 13 is used; an exact 12.0 stays 12, not above, so 12 + 1 = 13 is
                // used.
                float camZoom = (float) Math.ceil(cameraPosition.zoom); // Round up the zoom
                CameraHelper camera = this.owner.camera;
                ValueHolder selected = this.owner.selectedPosition;
                if (camZoom > cameraPosition.zoom) {
                    camera.zoomTo(camZoom, map, (LatLng)selected.payload);
                } else {
                    camera.zoomTo(camZoom + 1, map, (LatLng)selected.payload);
                }
                break;
            case 5:
                // Routes are drawn only when they are switched on and the track file has a source;
                // in every other case the route markers are cleared.
                if (this.owner.routesVisible && this.owner.trackFile.hasSourceFile()) {
                    this.owner.routeOverlay.showTrack(map, this.owner.trackFile.getRoutes());
                } else {
                    this.owner.routeOverlay.clearMarkers();
                }
                break;
            case 6:
                this.owner.plotRoutes(map);
                break;
            case 7:
                // The extra tile overlay sits at z-index 3 and its handle is stored on the owner.
                this.owner.extraTileOverlay = map.addTileOverlay(new TileOverlayOptions()
                            .tileProvider(this.owner.extraTileProvider).zIndex(3));
                break;
            case 8:
                cameraPosition = map.getCameraPosition();
                File sourceFile = this.owner.trackFile.sourceFile;
                // Without a source file the editor gets no "current" extra; otherwise the file is
                // passed as "current". Both branches pass the camera target, zoom and bearing and
                // set "activate". A negative request code means Android returns no result to the
                // owner.
                if (sourceFile == null) {
                    int resultCode = EditTrackActivity_.resultCode;
                    Intent editTrack = new Intent(this.owner, EditTrackActivity_.class)
                        .putExtra("position", cameraPosition.target).putExtra("zoom", Float.valueOf(cameraPosition.zoom))
                        .putExtra("bearing", Float.valueOf(cameraPosition.bearing)).putExtra("activate", Boolean.TRUE);
                    safedkStartActivityForResult(this.owner, editTrack, -1);
                }
                else {
                    int resultCode = EditTrackActivity_.resultCode;
                    Intent editTrack = new Intent(this.owner, EditTrackActivity_.class)
                        .putExtra("current", sourceFile)
                        .putExtra("position", cameraPosition.target).putExtra("zoom", Float.valueOf(cameraPosition.zoom))
                        .putExtra("bearing", Float.valueOf(cameraPosition.bearing)).putExtra("activate", Boolean.TRUE);
                    safedkStartActivityForResult(this.owner, editTrack, -1);
                }
                break;
            case 9:
                // Overlay markers, the selected overlay marker and overlay polylines are all
                // dropped from the map and from the owner before deciding whether to redraw.
                if (this.owner.overlayMarkers != null) {
                    for (Marker marker : this.owner.overlayMarkers) {
                        marker.remove();
                    }

                    this.owner.overlayMarkers = null;
                }

                this.owner.selectedOverlayMarker = null;
                if (this.owner.overlayPolylines != null) {
                    for (Polyline polygon : this.owner.overlayPolylines) {
                        polygon.remove();
                    }

                    this.owner.overlayPolylines = null;
                }

                if (this.owner.overlayVisible) {
                    this.owner.showOverlay(map);
                    this.owner.uiHelper.tintDrawables(R.color.grid_active, this.owner.overlayButton.getDrawable());
                } else {
                    // Here updateLocationRequest runs only when a request already exists, the
                    // reverse of the test in mode 2.
                    if (this.owner.locationState.locationRequest != null) {
                        this.owner.updateLocationRequest();
                    }

                    this.owner.uiHelper.tintDrawables(R.color.icon_inactive, this.owner.overlayButton.getDrawable());
                }
                break;
            case 10:
                cameraPosition = map.getCameraPosition();
                // Steps out one whole zoom level: 12.7 floors to 12, below 12.7, so zoom 12 is
                // used; an exact 12.0 goes to 11, but an exact whole zoom of 3 or less is left
                // unchanged.
                float kogmoZoom = (float) Math.floor(cameraPosition.zoom);
                if (kogmoZoom < cameraPosition.zoom) {
                    this.owner.camera.zoomTo(kogmoZoom, map, (LatLng)this.owner.selectedPosition.payload);
                } else if (kogmoZoom > 3) {
                    this.owner.camera.zoomTo(kogmoZoom - 1, map, (LatLng)this.owner.selectedPosition.payload);
                }
                break;
            case 11:
                position = (LatLng) this.owner.selectedPosition.payload;
                this.owner.showPosition(position == null ? map.getCameraPosition().target : position, true);
                break;
            case 12:
                this.owner.refreshMarkers(map);
                break;
            case 13:
                this.owner.refreshOverlays(map);
                break;
            case 14:
                // Clearing the map removes every drawn object, so the owner's map objects are
                // reset and the routes plotted again before the camera is fitted.
                map.clear(); // Clear everything drawn on the map
                this.owner.resetMapObjects();
                this.owner.plotRoutes(map);

                TrackFileStore trackFile = this.owner.trackFile;
                LatLngBounds bounds;
                // The camera fits the route bounds only when a source file exists and boundsOf
                // returns non-null; fitBoundsPending is cleared either way.
                if (!trackFile.hasSourceFile()) {
                    bounds = null;
                } else {
                    bounds = TrackFileManager.boundsOf(trackFile.getRoutes());
                }
                if (bounds != null) {
                    this.owner.camera.fitBounds(this.owner.mapView, bounds, null);
                }

                this.owner.fitBoundsPending = false;
                break;
            case 15:
                this.owner.drawSegments(map, TrackRecordService.copySegments(), true);
                break;
            case 16:
                this.owner.applyMapSettings(map);
                break;
            case 17:
                // The graph name starts as pendingGraphName; when an origin is pending and a
                // location is known, it becomes that location as "lat,lng" with six decimals, for
                // example 12.345678,-98.765432, with the current location preferred over the last
                // known one.
                String name = this.owner.pendingGraphName;
                if (this.owner.pendingGraphOrigin != null) {
                    LocationState locationState = this.owner.locationState;
                    LatLng currentPosition;
                    if (locationState.currentLocation != null) {
                        currentPosition = new LatLng(locationState.currentLocation.getLatitude(), locationState.currentLocation.getLongitude());
                    } else if (locationState.lastKnownLocation != null) {
                        currentPosition = new LatLng(locationState.lastKnownLocation.getLatitude(), locationState.lastKnownLocation.getLongitude());
                    } else {
                        currentPosition = null;
                    }
                    if (currentPosition != null) {
                        // Locale.ENGLISH keeps '.' as the decimal separator
                        name = String.format(Locale.ENGLISH, "%.6f,%.6f", currentPosition.latitude, currentPosition.longitude);
                    }
                }

                GoogleMap passMap = map;
                GraphView_ graphView = (GraphView_) this.owner.elevationView;
                // A missing elevation view fails here with NullPointerException, before any
                // background work is queued.
                Objects.requireNonNull(graphView);
                BackgroundExecutor.execute(new GraphLoadTask(graphView, passMap, name));

                // Both pending fields are cleared so a later mode-17 run does not reuse this
                // request.
                this.owner.pendingGraphName = null;
                this.owner.pendingGraphOrigin = null;
                break;
            case 18:
                this.owner.refreshMarkers(map);
                break;
            case 19:
                cameraPosition = map.getCameraPosition();
                // Below the z_min_downloadable zoom the camera animates up to that level and
                // CameraCallback2 takes over; at or above it, the minimum zoom is locked there,
                // the download view binds to the map and the map refreshes. For example, with a
                // value of 14 and zoom 11.5, only the animation runs.
                int freeMapMaxZoom = this.owner.getResources().getInteger(R.integer.z_min_downloadable);
                if (cameraPosition.zoom < freeMapMaxZoom) {
                    CameraHelper fragment = this.owner.camera;
                    float freeMaxZoom = freeMapMaxZoom;
                    fragment.animateTo(map, cameraPosition.target, freeMaxZoom, cameraPosition.bearing, new CameraCallback2(this.owner, map, freeMapMaxZoom));
                }
                else {
                    map.setMinZoomPreference(freeMapMaxZoom);

                    this.owner.downloadView.bindMap(map);
                    this.owner.refreshMap();
                }
                break;
            case 20:
                this.owner.tileOverlay = map.addTileOverlay(new TileOverlayOptions()
                    .tileProvider(this.owner.tileProvider).zIndex(3));
                break;
            case 21:
                // The my-location layer is shown when the owner's locationLayerEnabled is set or a
                // recording is running.
                map.setMyLocationEnabled(this.owner.locationLayerEnabled || TrackRecordService.isRecording());
                break;
            case 22:
                // Binds the polyline state to this map: when slices exist, visibleSlices is
                // emptied and each slice redrawn before refresh; otherwise both lists start as new
                // empty lists.
                PolylineState drawer = this.owner.polylineState;
                drawer.map = map;
                if (drawer.hasSlices()) {
                    drawer.visibleSlices.clear();
                    for (Object slicePair : drawer.slices) {
                        drawer.drawSlice((Pair) slicePair);
                    }
                    drawer.refresh();
                }
                else {
                    drawer.slices = new ArrayList<>();
                    drawer.visibleSlices = new ArrayList<>();
                }

                // Register for callbacks
                map.setOnMapClickListener(new MapListener(drawer));
                map.setOnMapLongClickListener(new MapListener(drawer));
                map.setOnMyLocationClickListener(new MapListener(drawer));

                map.setOnMarkerClickListener(new MapListener(drawer));
                map.setOnMarkerDragListener(null);
                map.setOnPoiClickListener(null);
                break;
            case 23:
                this.owner.configureMap(map);
                break;
            default:
                position = (LatLng) this.owner.selectedPosition.payload;
                this.owner.showPosition(position == null ? map.getCameraPosition().target : position, true);
                break;
        }
    }

    // Logs the call and skips it when there is no intent
    public static void safedkStartActivityForResult(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
