// Stand-in for Google Play services Maps SDK: GoogleMap, a plain renderer-less map that keeps its objects, camera and listeners.
package com.google.android.gms.maps;

import android.location.Location;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in map. It draws nothing; it keeps what the app puts on it (markers, polylines,
 * polygons, tile overlays), the camera (target, zoom, bearing, tilt), map type, padding,
 * my-location flag, {@link UiSettings} and every listener, and its {@link Projection} does real Web
 * Mercator maths for the view it lives in. Camera updates apply at once: moveCamera/animateCamera
 * set the camera, then call the camera-move, the callback's onFinish, and camera-idle listeners,
 * in that order, on the calling thread.
 *
 * <p>Test hooks (what a user's touch would do on a phone), each calling the listener the app set:
 * <ul>
 * <li>{@link #performClick(LatLng)}: a tap on the map (closes an open info window first);</li>
 * <li>{@link #performLongClick(LatLng)}: a long press on the map;</li>
 * <li>{@link #performMarkerClick(Marker)}: a tap on a marker; unless the listener consumes it
 *     (returns true) the marker's info window opens and the camera centres on it;</li>
 * <li>{@link #performPoiClick(PointOfInterest)}: a tap on a base-map place label;</li>
 * <li>{@link #performPolygonClick(Polygon)}: a tap on a clickable polygon;</li>
 * <li>{@link #performMyLocationClick(Location)}: a tap on the my-location dot;</li>
 * <li>{@link #performCameraMove(CameraPosition)}: a user's pan/zoom/rotate gesture ending at the
 *     given camera (move, idle).</li>
 * </ul>
 * Accessors for tests: {@link #getMarkers()}, {@link #getPolylines()},
 * {@link #getTileOverlays()}, {@link #getPadding()}, {@link #getMapType()}.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;

    private View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private final List<Polygon> polygons = new CopyOnWriteArrayList<>();
    private final List<TileOverlay> tileOverlays = new CopyOnWriteArrayList<>();
    private int nextId;
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), MIN_ZOOM, 0.0f, 0.0f);
    private int mapType = MAP_TYPE_NORMAL;
    private final int[] padding = new int[4];
    private boolean myLocationEnabled;
    private float minZoomPreference = MIN_ZOOM;

    private OnMapClickListener onMapClickListener;
    private OnMapLongClickListener onMapLongClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMarkerDragListener onMarkerDragListener;
    private OnPoiClickListener onPoiClickListener;
    private OnPolygonClickListener onPolygonClickListener;
    private OnMyLocationClickListener onMyLocationClickListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraIdleListener onCameraIdleListener;

    /** A map shown in {@code view}, whose size and density the projection uses. */
    public GoogleMap(View view) {
        this.view = view;
    }

    /** The fragment's new view after it was re-created. */
    void attachView(View view) {
        this.view = view;
    }

    // ---- view geometry ----

    private DisplayMetrics metrics() {
        return view.getResources().getDisplayMetrics();
    }

    float density() {
        return metrics().density;
    }

    /** The view's width in pixels, or the screen's while it is not laid out. */
    int viewWidth() {
        return view.getWidth() > 0 ? view.getWidth() : metrics().widthPixels;
    }

    int viewHeight() {
        return view.getHeight() > 0 ? view.getHeight() : metrics().heightPixels;
    }

    // ---- camera ----

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final Projection getProjection() {
        return new Projection(camera, viewWidth(), viewHeight(), padding, density());
    }

    public final void moveCamera(CameraUpdate update) {
        applyCamera(update, null);
    }

    public final void animateCamera(CameraUpdate update) {
        applyCamera(update, null);
    }

    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        applyCamera(update, callback);
    }

    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        applyCamera(update, callback);
    }

    private void applyCamera(CameraUpdate update, CancelableCallback callback) {
        setCamera(update.change.apply(this, camera));
        if (callback != null) {
            callback.onFinish();
        }
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    private void setCamera(CameraPosition next) {
        float low = Math.max(MIN_ZOOM, minZoomPreference);
        float high = MAX_ZOOM;
        float zoom = Math.max(low, Math.min(high, next.zoom));
        float tilt = Math.max(0.0f, Math.min(90.0f, next.tilt));
        camera = new CameraPosition(next.target, zoom, tilt, next.bearing);
        if (onCameraMoveListener != null) {
            onCameraMoveListener.onCameraMove();
        }
    }

    public final float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public final float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    /** Later camera changes keep the zoom at or above this (the camera is clamped now too). */
    public final void setMinZoomPreference(float minZoomPreference) {
        this.minZoomPreference = minZoomPreference;
        if (camera.zoom < minZoomPreference) {
            setCamera(camera);
        }
    }

    // ---- map state ----

    public final int getMapType() {
        return mapType;
    }

    public final void setMapType(int type) {
        mapType = type;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    /** left, top, right, bottom (test accessor). */
    public final int[] getPadding() {
        return padding.clone();
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    // ---- objects ----

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + (nextId++), options, markers);
        markers.add(marker);
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline("pl" + (nextId++), options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public final Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon("pg" + (nextId++), options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    public final TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay("to" + (nextId++), options, tileOverlays);
        tileOverlays.add(overlay);
        return overlay;
    }

    /** Removes every marker, polyline, polygon and tile overlay. */
    public final void clear() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        for (Polygon polygon : polygons) {
            polygon.remove();
        }
        for (TileOverlay overlay : tileOverlays) {
            overlay.remove();
        }
    }

    /** The markers on the map, oldest first (test accessor). */
    public final List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public final List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public final List<TileOverlay> getTileOverlays() {
        return new ArrayList<>(tileOverlays);
    }

    // ---- listeners ----

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public final void setOnMapLongClickListener(OnMapLongClickListener listener) {
        onMapLongClickListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public final void setOnMarkerDragListener(OnMarkerDragListener listener) {
        onMarkerDragListener = listener;
    }

    public final void setOnPoiClickListener(OnPoiClickListener listener) {
        onPoiClickListener = listener;
    }

    public final void setOnPolygonClickListener(OnPolygonClickListener listener) {
        onPolygonClickListener = listener;
    }

    public final void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
        onMyLocationClickListener = listener;
    }

    public final void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    // ---- test hooks ----

    /** A tap on the map at {@code point}: closes any open info window, then calls the click listener. */
    public final void performClick(LatLng point) {
        for (Marker marker : markers) {
            marker.hideInfoWindow();
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    /** A long press on the map at {@code point}. */
    public final void performLongClick(LatLng point) {
        if (onMapLongClickListener != null) {
            onMapLongClickListener.onMapLongClick(point);
        }
    }

    /**
     * A tap on {@code marker}. Returns whether the app's listener consumed it; if not, the info
     * window opens and the camera centres on the marker, as on a phone.
     */
    public final boolean performMarkerClick(Marker marker) {
        boolean consumed = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
        if (!consumed) {
            marker.showInfoWindow();
            applyCamera(CameraUpdateFactory.newLatLng(marker.getPosition()), null);
        }
        return consumed;
    }

    /** A tap on a place label of the base map. */
    public final void performPoiClick(PointOfInterest poi) {
        if (onPoiClickListener != null) {
            onPoiClickListener.onPoiClick(poi);
        }
    }

    /** A tap on {@code polygon}; only a clickable polygon reaches the listener. */
    public final void performPolygonClick(Polygon polygon) {
        if (onPolygonClickListener != null && polygon.isClickable()) {
            onPolygonClickListener.onPolygonClick(polygon);
        }
    }

    /** A tap on the my-location dot, standing at {@code location}. */
    public final void performMyLocationClick(Location location) {
        if (onMyLocationClickListener != null) {
            onMyLocationClickListener.onMyLocationClick(location);
        }
    }

    /** A user's gesture that leaves the camera at {@code position}: move, idle. */
    public final void performCameraMove(CameraPosition position) {
        setCamera(position);
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    // ---- listener types ----

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnPoiClickListener {
        void onPoiClick(PointOfInterest poi);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public interface OnMyLocationClickListener {
        void onMyLocationClick(Location location);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }
}
