/*
 * Runs one of several map setups once a GoogleMap is ready, chosen by kind. The untyped data and
 * extra fields are cast to match that kind, so the constructor must receive values of the right
 * types. The default kind sets up a track snapshot screen: gestures, map type, tile layer, a
 * camera fit to the track bounds, listeners, entry markers, highlighted polylines and an end
 * marker. Kinds 1, 2 and 4 add a hut, campsite or track marker and select it on a location
 * tracker. Kind 3 decides whether and how to move the tracker's camera, and kind 0 adds one marker
 * per snapshot.
 */
package unnamed;

import android.location.Location;

import com.github.mikephil.charting.data.Entry;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nz.co.lanmefen.topo.marker.doc.model.Campsite;
import nz.co.lanmefen.topo.marker.doc.model.Hut;
import nz.co.lanmefen.topo.snapshot.Snapshot;
import nz.co.lanmefen.topo.track.doc.model.DocTrack;
import nz.co.lanmefen.topo.track.model.LatLngEle;
import nz.co.lanmefen.topo.view.CompassView_;

/**
 * @noinspection ClassEscapesDefinedScope
 */
public final class MapReadyAction implements OnMapReadyCallback {
    /**
     * Values other than 0 to 4 all fall through to the track snapshot setup in the default branch.
     */
    public final int kind;
    public final BaseEdgeToEdgeActivity target;
    /**
     * Holds, depending on kind, the marker icon, a Location, a Hut, a Campsite, a DocTrack or a
     * list of snapshots.
     */
    public final Object data;
    /**
     * Holds, depending on kind, the track point lists, the MarkerOptions to add or the camera's
     * destination LatLng.
     */
    public final Object extra;

    public MapReadyAction(BaseEdgeToEdgeActivity target, Object data, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override
    final public void onMapReady(GoogleMap googleMap) {
        // kind selects which map setup this callback performs
        switch(this.kind) {
            default:{
                TrackSnapshotActivity activity = (TrackSnapshotActivity) target;
                BitmapDescriptor icon = (BitmapDescriptor) this.data;
                List<List<LatLngEle>> tracks = (List<List<LatLngEle>>) this.extra;
                UiSettings uiSettings = googleMap.getUiSettings();
                uiSettings.setAllGesturesEnabled(true);
                uiSettings.setTiltGesturesEnabled(false);
                uiSettings.setMapToolbarEnabled(false);
                uiSettings.setMyLocationButtonEnabled(false);
                uiSettings.setCompassEnabled(false);
                // The preference defaults to true, which gives the normal base map; false sets
                // MAP_TYPE_NONE, so only the tile overlay and drawn shapes show.
                if (activity.settings.getBoolean(R.string.pref_map_type, true)) {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                } else {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NONE);
                }
                // Layer A is given zIndex 1, so it draws above overlays at the default 0; layer B
                // keeps the default.
                if (activity.useLayerB) {
                    activity.tileOverlay = googleMap.addTileOverlay(new TileOverlayOptions().tileProvider(activity.layerB));
                } else {
                    activity.tileOverlay = googleMap.addTileOverlay(new TileOverlayOptions().tileProvider(activity.layerA).zIndex(1));
                }
                // Bounds come from the tracks read out of the track file; when they are null, the
                // camera is not fitted at all.
                LatLngBounds bounds1 = TrackFileManager.boundsOf(activity.settingsHelper.readZipTracks(activity.trackFile));
                if (bounds1 != null) {
                    SupportMapFragment fragment = activity.mapFragment;
                    PendingAction onBoundsShown = new PendingAction(10, activity, bounds1);
                    if (fragment != null) {
                        // The camera fit is scheduled through a second getMapAsync call with
                        // onBoundsShown passed along; if the activity has no map fragment, no fit
                        // happens.
                        fragment.getMapAsync(new BoundsCameraCallback(activity.mapHelper, bounds1, fragment, onBoundsShown, 1));
                    }
                }
                CompassView_ compassView = activity.compassView;
                compassView.map = googleMap;
                compassView.invalidate();
                // Clicks, long clicks, marker clicks and camera-idle events all go to
                // MapClickHandler kind 0, while camera moves go to SharedListener kind 20.
                googleMap.setOnMapClickListener(new MapClickHandler(0, activity, googleMap));
                googleMap.setOnMapLongClickListener(new MapClickHandler(0, activity, googleMap));
                googleMap.setOnMarkerClickListener(new MapClickHandler(0, activity, googleMap));
                googleMap.setOnCameraMoveListener(new SharedListener(20, activity));
                googleMap.setOnCameraIdleListener(new MapClickHandler(0, activity, googleMap));
                // Each chart entry that has a marker gets a map marker at 80% opacity, and
                // markerCache maps that new map marker back to its chart entry.
                for (Map.Entry<Entry, nz.co.lanmefen.topo.marker.model.Marker> entry : ((Map<Entry, nz.co.lanmefen.topo.marker.model.Marker>) activity.entryToMarker).entrySet()) {
                    nz.co.lanmefen.topo.marker.model.Marker marker = entry.getValue();
                    MarkerOptions options = new MarkerOptions().position(new LatLng(marker.getLatitude(), marker.getLongitude())).alpha(0.8f);
                    // With a null icon, the marker keeps the map's default pin.
                    if (icon != null) {
                        options.icon(icon);
                    }
                    activity.markerCache.put(googleMap.addMarker(options), entry.getKey());
                }
                for (List<LatLngEle> points : tracks) {
                    // Each track becomes a 6 dp line in the highlight colour, with zIndex
                    // Float.MAX_VALUE so it draws above the other map overlays.
                    PolylineOptions options = new PolylineOptions().color(activity.getColor(R.color.highlight)).width(activity.dimens.dpToPx(6)).zIndex(Float.MAX_VALUE);
                    for (LatLngEle p : points) {
                        options.add(p.getLatLng());
                    }
                    googleMap.addPolyline(options);
                }
                if (activity.firstHighlight!= null) {
                    LatLngEle latLngEle;
                    // The first highlighted entry's point is read from entryPoints while holding
                    // activity.lock; if there is no point, no end marker is created.
                    Object lock = activity.lock;
                    synchronized(lock) {
                        latLngEle = (LatLngEle) activity.entryPoints.get(activity.firstHighlight.first);
                    }

                    if (latLngEle!= null) {
                        activity.endMarker = activity.mapHelper.createEndMarker(googleMap, latLngEle);
                    }
                }
                if (activity.startIcon != null) {
                    // The start icon is tinted with the recording colour while recording and with
                    // the active colour otherwise.
                    activity.dimens.tintDrawables((activity.recording? R.color.start_icon_recording: R.color.start_icon_active), activity.startIcon.getDrawable());
                }
                if (activity.recording) {
                    activity.trackStore.showTrack(googleMap, tracks);
                }
                break;

            }

            case 4:{
                LocationTracker tracker = (LocationTracker) this.target;
                MarkerOptions options = (MarkerOptions) this.extra;
                DocTrack track = (DocTrack) this.data;
                Marker marker = googleMap.addMarker(options);
                // The tag ties the DocTrack to its map marker before the marker becomes the
                // tracker's selected one.
                marker.setTag(track);
                tracker.selectedMarker = marker;
                tracker.selectMarker(marker, googleMap);
                break;

            }

            case 3:{
                LocationTracker tracker = (LocationTracker) this.target;
                Location location = (Location) this.data;
                LatLng destination = (LatLng) this.extra;
                boolean moveCamera = false;
                // With auto-center on and a bearing mode set, the camera follows unless following
                // is paused. Otherwise, when keepCamera is false, it moves exactly when
                // followLocation is true, whether or not the location is on screen. When
                // keepCamera is true, it stays put.
                if (tracker.settings.getBoolean(R.string.pref_auto_center, false) && tracker.rotateWithBearing != null) {
                    moveCamera = !tracker.followPaused;
                } else if (!tracker.keepCamera) {
                    if (tracker.followLocation) {
                        LatLng loc = new LatLng(location.getLatitude(), location.getLongitude());
                        if (!googleMap.getProjection().getVisibleRegion().latLngBounds.contains(loc)) {
                            moveCamera = true;
                        } else {
                            moveCamera = tracker.followLocation;
                        }
                    } else {
                        moveCamera = tracker.followLocation;
                    }
                }
                if (moveCamera) {
                    // The fix's bearing is used only when rotateWithBearing is TRUE; false or null
                    // keeps the camera's current bearing.
                    float direction =
                            Boolean.TRUE.equals(tracker.rotateWithBearing)
                                    ? location.getBearing()
                                    : googleMap.getCameraPosition().bearing;

                    float cameraPositionZoom = googleMap.getCameraPosition().zoom;
                    // With keepCamera set, the current zoom is kept unchanged.
                    if (!tracker.keepCamera) {
                        // An accuracy under 200 gives a target zoom of 15, otherwise 14. Example:
                        // camera at zoom 17, destination visible, target 15 gives 17; with the
                        // destination off screen, the zoom becomes 15.
                        float currentZoom = location.getAccuracy() < 200 ? 15 : 14;
                        // never zoom out when the destination is already visible
                        cameraPositionZoom =
                                googleMap.getProjection().getVisibleRegion().latLngBounds.contains(destination)
                                        && currentZoom < googleMap.getCameraPosition().zoom
                                        ? googleMap.getCameraPosition().zoom
                                        : currentZoom;
                    }
                    tracker.camera.animateTo(googleMap, destination, cameraPositionZoom, direction, null);
                }
                break;

            }

            case 2:{
                LocationTracker tracker = (LocationTracker) this.target;
                MarkerOptions options = (MarkerOptions) this.extra;
                Campsite campsite = (Campsite) this.data;
                Marker marker = googleMap.addMarker(options);
                // Same steps as kind 4, but the marker is tagged with the campsite.
                marker.setTag(campsite);
                tracker.selectedMarker = marker;
                tracker.selectMarker(marker, googleMap);
                break;

            }

            case 1:{
                LocationTracker tracker = (LocationTracker) this.target;
                MarkerOptions options = (MarkerOptions) this.extra;
                Hut hut = (Hut) this.data;
                Marker marker = googleMap.addMarker(options);
                // Same steps as kind 4, but the marker is tagged with the hut.
                marker.setTag(hut);
                tracker.selectedMarker = marker;
                tracker.selectMarker(marker, googleMap);
                break;

            }

            case 0:{
                SnapshotMapBase base = (SnapshotMapBase) this.target;
                ArrayList<Snapshot> list = (ArrayList<Snapshot>) this.data;
                MarkerOptions options1 = (MarkerOptions) this.extra;
                // One MarkerOptions object is reused: each pass moves it to the centre of the
                // snapshot's bounds before adding. Every new marker is tagged with its snapshot
                // and kept in base.markers.
                for (Snapshot item : list) {
                    options1.position(item.getBounds().getCenter());
                    Marker marker = googleMap.addMarker(options1);
                    marker.setTag(item);
                    base.markers.add(marker);
                }
                break;

            }

        }

    }

    /**
     * Used for the LocationTracker kinds; the options go into extra and the model object into
     * data, the reverse of the argument order.
     */
    public MapReadyAction(LocationTracker target, MarkerOptions options, Serializable serializable, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = options;
        this.data = serializable;
    }

}
