/*
 * Handles a GoogleMap becoming ready for one of several screens; kind chooses the screen and
 * target holds the object it acts on. Cases 0 and 4 apply fixed UI settings and install click
 * listeners. Case 1 draws an edited track with its markers and decides where the camera goes. Case
 * 2 clears and reconfigures the main map, and case 3 and default hand the map on to another
 * object. Cases 0 and 1 keep a flag on the target so camera placement happens only on the first
 * ready call.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nz.co.lanmefen.topo.MainActivity_;
import nz.co.lanmefen.topo.marker.model.Marker;
import nz.co.lanmefen.topo.track.doc.DocTracksActivity_;
import nz.co.lanmefen.topo.track.edit.EditTrackActivity_;
import nz.co.lanmefen.topo.track.model.LatLngEle;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final int kind;
    public final Object target;

    public MapReadyCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final void onMapReady(GoogleMap googleMap) {
        Object obj = this.target;
        // Any kind of 5 or more reaches the default branch.
        switch (this.kind) {
            case 0:
                DocTracksActivity_ docTracksActivity_ = (DocTracksActivity_) obj;
                UiSettings uiSettings = googleMap.getUiSettings();
                uiSettings.setAllGesturesEnabled(true);
                uiSettings.setTiltGesturesEnabled(false);
                uiSettings.setMapToolbarEnabled(false);
                uiSettings.setMyLocationButtonEnabled(false);
                uiSettings.setCompassEnabled(false);
                uiSettings.setRotateGesturesEnabled(false);
                // The default view is applied only the first time; later callbacks leave the
                // current camera position alone.
                if (!docTracksActivity_.mapInitialized) {
                    docTracksActivity_.cameraHelper.showDefaultView(googleMap);
                    docTracksActivity_.mapInitialized = true;
                }
                googleMap.setOnMarkerClickListener(new MapEventHandler(docTracksActivity_));
                googleMap.setOnMapClickListener(new MapEventHandler(docTracksActivity_));
                return;
            case 1:
                final BaseTrackMapActivity activity = (EditTrackActivity_) obj;
                // The map is handed to a SerialTask of kind 3 through
                // MainThreadPoster.postOnMainThread before the markers here are added.
                MainThreadPoster.postOnMainThread(new SerialTask(3, activity, googleMap));
                // Every point of every segment goes into the bounds builder, so the bounds cover
                // the whole track.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                Iterator it = activity.trackManager.getSegments().iterator();
                while (it.hasNext()) {
                    for (LatLngEle latLngEle : (List<LatLngEle>) it.next()) {
                        activity.addElevationMarker(googleMap, latLngEle);
                        builder.include(latLngEle.getLatLng());
                    }
                }
                MapState trackState = activity.trackManager;
                trackState.getClass();
                // The markers are copied first, so the loop does not walk the live list while
                // addTrackMarker runs; a null list gives no markers.
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = (ArrayList) trackState.markers;
                if (arrayList2 != null) {
                    arrayList.addAll(arrayList2);
                }
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    activity.addTrackMarker(googleMap, (Marker) it2.next());
                }
                if (!activity.initialised) {
                    LatLng latLng = activity.lastLatLng;
                    Float minElevation = activity.minElevation;
                    // A saved position with a minimum elevation takes priority over fitting the
                    // track; a missing maxElevation is passed as 0.0f.
                    if (latLng != null && minElevation != null) {
                        Float maxElevation = activity.maxElevation;
                        activity.iconFactory.getClass();
                        CameraHelper.moveCamera(googleMap, latLng, minElevation, maxElevation == null ? 0.0f : maxElevation);
                    } else {
                        final ArrayList arrayList3 = (ArrayList) activity.trackManager.segments;
                        // With no segments or only empty ones there are no bounds to fit
                        boolean allEmpty = true;
                        if (arrayList3 != null) {
                            Iterator it3 = arrayList3.iterator();
                            while (it3.hasNext()) {
                                if (!((List) it3.next()).isEmpty()) {
                                    allEmpty = false;
                                    break;
                                }
                            }
                        }
                        CameraHelper cameraHelper = activity.iconFactory;
                        // LatLngBounds.Builder.build throws IllegalStateException when no point
                        // was included, so the default view is used instead of building bounds.
                        if (allEmpty) {
                            cameraHelper.showDefaultView(googleMap);
                        } else {
                            final SupportMapFragment supportMapFragment = activity.mapFragment;
                            final LatLngBounds build = builder.build();
                            final ErrorReporter errorReporter = new ErrorReporter(21);
                            cameraHelper.getClass();
                            if (!(supportMapFragment == null || build == null)) {
                                // The camera fit runs in a later getMapAsync callback, a
                                // BoundsCameraCallback of kind 1 carrying the bounds, the fragment
                                // and an ErrorReporter of kind 21.
                                supportMapFragment.getMapAsync(new BoundsCameraCallback(cameraHelper, build, supportMapFragment, errorReporter, 1));
                            }
                        }
                    }
                }
                // Polylines are drawn on every callback, while the camera placement above runs
                // only until initialised is set here.
                activity.drawTrackPolylines(googleMap);
                if (!activity.initialised) {
                    activity.initialised = true;
                    return;
                }
                return;
            case 2:
                LocationTracker locationTracker = (MainActivity_) obj;
                // The map is cleared first, then resetMapObjects runs, then configureMap sets the
                // map up again; this order means configuration starts from an empty map.
                googleMap.clear();
                locationTracker.resetMapObjects();
                locationTracker.configureMap(googleMap);
                return;
            case 3:
                ((MainActivity_) ((ConnectivityReceiver) obj).activity).onMapRefreshed(googleMap);
                return;
            case 4:
                OverlayLayer overlayLayer = (OverlayLayer) obj;
                UiSettings uiSettings2 = googleMap.getUiSettings();
                uiSettings2.setAllGesturesEnabled(true);
                uiSettings2.setTiltGesturesEnabled(false);
                uiSettings2.setMapToolbarEnabled(false);
                uiSettings2.setMyLocationButtonEnabled(false);
                uiSettings2.setCompassEnabled(false);
                // Tiles from the layer's tileProvider are drawn over the base map.
                googleMap.addTileOverlay(new TileOverlayOptions().tileProvider(overlayLayer.tileProvider));
                // Without a known location the default view is shown. Otherwise the camera zooms
                // to level 14 on that location, a non-draggable marker is added and kept in
                // locationMarker, and markerAdded is set.
                if (overlayLayer.location == null) {
                    overlayLayer.cameraHelper.showDefaultView(googleMap);
                } else {
                    LatLng latLng2 = new LatLng(overlayLayer.location.getLatitude(), overlayLayer.location.getLongitude());
                    overlayLayer.cameraHelper.getClass();
                    CameraHelper.zoomTo(14.0f, googleMap, latLng2);
                    overlayLayer.locationMarker = googleMap.addMarker(new MarkerOptions().position(latLng2).icon(overlayLayer.cameraHelper.createLocationIcon(overlayLayer.location)).draggable(false));
                    overlayLayer.markerAdded = true;
                }
                // Two separate OverlayClickHandler instances serve marker clicks and map clicks,
                // both bound to this layer and map.
                googleMap.setOnMarkerClickListener(new OverlayClickHandler(overlayLayer, googleMap));
                googleMap.setOnMapClickListener(new OverlayClickHandler(overlayLayer, googleMap));
                return;
            default:
                ((MarkerInfoView) obj).updateCamera(googleMap);
                return;
        }
    }
}
