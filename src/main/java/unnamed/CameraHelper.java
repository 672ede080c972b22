package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import nz.co.lanmefen.topo.track.model.LatLngEle;

/**
 * Camera moves and marker icons over the map: the default New Zealand view, moves and animations
 * to a position or to bounds, and the icons of locations, markers and track ends.
 */
public final class CameraHelper {
    public static CameraHelper instance;

    /** Centre of the default view: the middle of New Zealand. */
    public static final LatLng DEFAULT_CENTER = new LatLng(-41.0, 173.0);
    public static final float DEFAULT_ZOOM = 5.0f;

    /** Marker colour names and their hues. */
    public static final String[] COLOUR_NAMES = {"red", "orange", "yellow", "green", "cyan", "azure", "blue", "violet", "magenta", "rose"};
    public static final float[] COLOUR_HUES = {0f, 30f, 60f, 120f, 180f, 210f, 240f, 270f, 300f, 330f};

    public Context context;
    public boolean satelliteMode;

    public static CameraHelper getInstance(Context context) {
        if (instance == null) {
            ActivityScope scope = ActivityScope.current;
            ActivityScope.current = null;
            CameraHelper helper = new CameraHelper();
            helper.context = context.getApplicationContext();
            instance = helper;
            ActivityScope.current = scope;
        }
        return instance;
    }

    // ---- camera ----

    /** Moves the camera at once to position, zoom and bearing. */
    public static void moveCamera(GoogleMap map, LatLng latLng, float zoom, float bearing) {
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoom, 0.0f, bearing)));
    }

    /** Moves the camera at once to a position (the camera's own target when null) at this zoom, keeping the bearing. */
    public static void zoomTo(float zoom, GoogleMap map, LatLng latLng) {
        moveCamera(map, latLng == null ? map.getCameraPosition().target : latLng, zoom, map.getCameraPosition().bearing);
    }

    /** Animates the camera to a position, keeping zoom and bearing. */
    public static void animateTo(GoogleMap map, LatLng latLng, GoogleMap.CancelableCallback callback) {
        map.animateCamera(CameraUpdateFactory.newLatLng(latLng), callback);
    }

    /** Animates the camera to a position, zoom and bearing. */
    public void animateTo(GoogleMap map, LatLng latLng, float zoom, float bearing, GoogleMap.CancelableCallback callback) {
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoom, 0.0f, bearing)), callback);
    }

    /** Shows the whole country. */
    public void showDefaultView(GoogleMap map) {
        moveCamera(map, DEFAULT_CENTER, Math.max(DEFAULT_ZOOM, map.getMinZoomLevel()), 0.0f);
    }

    /** Turns the map back to north up and flat, staying where it is. */
    public static void resetCamera(GoogleMap map) {
        CameraPosition position = map.getCameraPosition();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(position.target, position.zoom, 0.0f, 0.0f)));
    }

    /** Re-applies the current camera so the map redraws its tiles and objects. */
    public static void refresh(GoogleMap map) {
        map.moveCamera(CameraUpdateFactory.newCameraPosition(map.getCameraPosition()));
    }

    /** True when the bounds lie wholly inside the part of the map in view. */
    public static boolean boundsVisible(LatLngBounds bounds, GoogleMap map) {
        LatLngBounds visible = map.getProjection().getVisibleRegion().latLngBounds;
        return visible.contains(bounds.southwest) && visible.contains(bounds.northeast);
    }

    /**
     * An area is clickable unless the view lies wholly inside it: then taps belong to the map
     * under it.
     */
    public static boolean isClickable(LatLngBounds bounds, GoogleMap map) {
        LatLngBounds visible = map.getProjection().getVisibleRegion().latLngBounds;
        return !(bounds.contains(visible.southwest) && bounds.contains(visible.northeast));
    }

    /** The zoom at which the bounds just fit into the map fragment's view. */
    public float zoomToFit(LatLngBounds bounds, SupportMapFragment fragment) {
        View view = fragment == null ? null : fragment.getView();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = view != null && view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        int height = view != null && view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        float tile = 256.0f * metrics.density;
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (lngSpan < 0) {
            lngSpan += 360.0;
        }
        double ySpan = mercatorY(bounds.southwest.latitude) - mercatorY(bounds.northeast.latitude);
        double zoomX = lngSpan <= 0 ? 21.0 : Math.log(width / tile * 360.0 / lngSpan) / Math.log(2);
        double zoomY = ySpan <= 0 ? 21.0 : Math.log(height / tile / ySpan) / Math.log(2);
        return (float) Math.min(21.0, Math.min(zoomX, zoomY));
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** Animates the fragment's map so the bounds fill its view, with a margin. */
    public void fitBounds(SupportMapFragment fragment, LatLngBounds bounds, GoogleMap.CancelableCallback callback) {
        if (fragment != null && bounds != null) {
            fragment.getMapAsync(new BoundsCameraCallback(this, bounds, fragment, callback, 1));
        }
    }

    /** Remembers the base layer the map shows, so icons keep readable on it. */
    public void bind(GoogleMap map, boolean satellite) {
        this.satelliteMode = satellite;
    }

    // ---- icons ----

    /** A drawable, tinted with a colour resource and scaled, as a map icon. */
    public BitmapDescriptor createIcon(float scale, int drawableId, int colorId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId).mutate();
        drawable.setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_ATOP);
        return BitmapDescriptorFactory.fromBitmap(toBitmap(drawable, scale));
    }

    /** A marker layout with this drawable in its image view, drawn as a map icon. */
    public BitmapDescriptor createIcon(int layoutId, int drawableId) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        ImageView image = view instanceof ImageView ? (ImageView) view : findImage(view);
        if (image != null) {
            image.setImageResource(drawableId);
        }
        return BitmapDescriptorFactory.fromBitmap(render(view));
    }

    /** A round dot for a location fix. */
    public BitmapDescriptor createLocationIcon(Location location) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (18 * density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(location != null && location.hasAccuracy() && location.getAccuracy() > 50 ? Color.GRAY : Color.rgb(33, 150, 243));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f - 3 * density, paint);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /** The map icon of a marker, in its colour. */
    public BitmapDescriptor createMarkerIcon(nz.co.lanmefen.topo.marker.model.Marker marker) {
        float[] hsv = new float[3];
        Color.colorToHSV(getMarkerColour(marker), hsv);
        return BitmapDescriptorFactory.defaultMarker(hsv[0]);
    }

    /** The colour of a marker: a "#rrggbb" value or one of the named hues; red when unset. */
    public int getMarkerColour(nz.co.lanmefen.topo.marker.model.Marker marker) {
        String colour = marker == null ? null : marker.getColour();
        if (colour != null) {
            if (colour.startsWith("#")) {
                try {
                    return Color.parseColor(colour);
                } catch (IllegalArgumentException e) {
                    e.getMessage();
                }
            }
            for (int i = 0; i < COLOUR_NAMES.length; i++) {
                if (COLOUR_NAMES[i].equals(colour)) {
                    return Color.HSVToColor(new float[]{COLOUR_HUES[i], 1.0f, 1.0f});
                }
            }
        }
        return Color.HSVToColor(new float[]{COLOUR_HUES[0], 1.0f, 1.0f});
    }

    /** Adds the green start marker of a track. */
    public Marker createStartMarker(GoogleMap map, LatLngEle point) {
        return map.addMarker(new MarkerOptions().position(point.getLatLng())
                .icon(BitmapDescriptorFactory.defaultMarker(120.0f)).draggable(false));
    }

    /** Adds the red end (or selected point) marker of a track. */
    public Marker createEndMarker(GoogleMap map, LatLngEle point) {
        return map.addMarker(new MarkerOptions().position(point.getLatLng())
                .icon(BitmapDescriptorFactory.defaultMarker(0.0f)).draggable(false));
    }

    private static ImageView findImage(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImage(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Bitmap render(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static Bitmap toBitmap(Drawable drawable, float scale) {
        int width = Math.max(1, (int) (drawable.getIntrinsicWidth() * scale));
        int height = Math.max(1, (int) (drawable.getIntrinsicHeight() * scale));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
