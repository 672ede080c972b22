/*
 * Draws numbered distance markers along a set of track segments, with the marker interval chosen
 * from the current map zoom. One shared instance is built lazily from the application context.
 * showTrack stores the tracks and an empty marker list, and clearMarkers removes every marker and
 * drops that state. updateMarkers does nothing until showTrack has run, and rebuilds markers only
 * when the chosen interval changes. Marker positions come from the running elevation-aware
 * distance along the track, and each marker's icon is a rendered label view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nz.co.lanmefen.topo.track.model.LatLngEle;

public final class DistanceMarkerOverlay {
    public static DistanceMarkerOverlay instance;
    public Context context;
    public LayoutInflater inflater;
    public MapDataManager markerIconFactory;
    public List<List<LatLngEle>> tracks;
    public ArrayList<Marker> markers;
    /**
     * Interval in meters that the current markers were built for; 0 means none yet, which forces
     * the next updateMarkers to rebuild.
     */
    public double spacingMeters;
    public ValueHolder geoDatabase;
    public UiHelper trackStore;
    public AreaRepository preferences;

    public static final double[] SCALES_METERS = {1, 2, 5, 10};

    public static DistanceMarkerOverlay getInstance(BaseEdgeToEdgeActivity storeContext) {
        if (instance == null) {
            // clear the current scope while the singleton is built, then restore it
            ActivityScope previousScope = ActivityScope.current;
            ActivityScope.current = null;
            // Every dependency is built from the application context and the passed activity is
            // not stored, so the static instance keeps no reference to it.
            Context parentContext = storeContext.getApplicationContext();
            instance = new DistanceMarkerOverlay();
            instance.geoDatabase = ValueHolder.getPrimary(parentContext);
            instance.trackStore = UiHelper.getAltInstance(parentContext);
            instance.preferences = AreaRepository.getInstance(parentContext);
            instance.context = parentContext;
            instance.markerIconFactory = new MapDataManager(parentContext, 13);
            instance.markerIconFactory.setBackgroundDrawable(null);
            instance.inflater = LayoutInflater.from(instance.context);
            ActivityScope.current = previousScope;
        }
        return instance;
    }

    public final void clearMarkers() {
        if (markers != null) {
            for (Marker m : markers) {
                m.remove();
            }
            markers.clear();
        }
        // With markers and tracks null, later updateMarkers calls return at once until showTrack
        // is called again.
        markers = null;
        tracks = null;
        spacingMeters = 0;
    }

    public final void showTrack(GoogleMap googleMap, List<List<LatLngEle>> tracks) {
        this.tracks = tracks;
        markers = new ArrayList<>();
        // Resetting to 0 makes updateMarkers build markers, because any chosen spacing is a
        // positive scale step times a positive unit factor.
        spacingMeters = 0;
        updateMarkers(googleMap);
    }

    public final void updateMarkers(GoogleMap googleMap) {
        if (markers == null || tracks == null) return;

        Projection projection = googleMap.getProjection();
        LatLng viewCenter = googleMap.getCameraPosition().target;
        // Scale is sampled by projecting a point 100 screen pixels right of the camera target back
        // to a LatLng.
        LatLng viewRight = projection.fromScreenLocation(new Point(
                projection.toScreenLocation(viewCenter).x + 100,
                projection.toScreenLocation(viewCenter).y));

        double metersPerPx = geoDatabase.distanceMeters(viewCenter, viewRight) / 100.0;
        // Labels need at least 72 dp between them. For example, at 20 m per pixel and 144 px for
        // 72 dp this is 2880 m, so metric picks 5000 m and imperial picks 2 miles (3218.68 m).
        double minSpacing = trackStore.dpToPx(72) * metersPerPx;
        boolean imperial = preferences.getBoolean(R.string.pref_key_miles_as_units, false);
        double factor = imperial ? 1609.34 : 1000;
        // smallest scale step that is at least the minimum on-screen spacing, else the largest
        double spacing = SCALES_METERS[SCALES_METERS.length - 1] * factor;
        for (int i = 0; i < SCALES_METERS.length; ++i) {
            spacing = SCALES_METERS[i] * factor;
            if (spacing >= minSpacing) break;
        }
        // Returning on an unchanged spacing keeps the existing markers through camera moves that
        // stay in the same scale step.
        if (spacing <= 0 || spacing == spacingMeters) return;
        if (markers != null) {
            for (Marker m : markers) m.remove();
            markers.clear();
        }
        spacingMeters = spacing;
        factor = preferences.getBoolean(R.string.pref_key_miles_as_units, false) ? 1609.34 : 1000;
        double distFromStart = 0;
        double nextDist = spacing;
        LatLngEle prev = null;
        // prev is not reset between segments, so the gap from one segment's last point to the next
        // segment's first point counts toward the distance.
        for (List<LatLngEle> seg : tracks) {
            for (LatLngEle cur : seg) {
                if (prev != null) {
                    double segDist = geoDatabase.distanceWithElevation(prev, cur, true);
                    // A while rather than an if places several markers when one step spans more
                    // than one interval. The segDist > 0 test keeps repeated points from dividing
                    // by zero in t.
                    while (segDist > 0 && nextDist <= distFromStart + segDist) {
                        // Fraction of this step where the marker falls; for example, distFromStart
                        // 4800, segDist 400 and nextDist 5000 give t = 0.5.
                        double t = (nextDist - distFromStart) / segDist;

                        // interpolate along the great circle between the two points
                        LatLng a = prev.getLatLng(), b = cur.getLatLng();
                        LatLng pos;
                        double lat1 = Math.toRadians(a.latitude), lon1 = Math.toRadians(a.longitude);
                        double lat2 = Math.toRadians(b.latitude), lon2 = Math.toRadians(b.longitude);
                        double cos1 = Math.cos(lat1), cos2 = Math.cos(lat2);
                        double angle = angleBetween(a, b);
                        double sinAngle = Math.sin(angle);
                        // When the points nearly coincide or are nearly antipodal, sinAngle
                        // approaches zero and the weights below would blow up, so plain linear
                        // interpolation of degrees is used instead.
                        if (sinAngle < 1e-6) {
                            pos = new LatLng(a.latitude + t * (b.latitude - a.latitude),
                                    a.longitude + t * (b.longitude - a.longitude));
                        } else {
                            double fa = Math.sin((1 - t) * angle) / sinAngle;
                            double fb = Math.sin(t * angle) / sinAngle;
                            // Both ends become unit vectors blended with weights sin((1-t)θ)/sinθ
                            // and sin(tθ)/sinθ, and atan2 turns the blend back into latitude and
                            // longitude.
                            double x = fa * cos1 * Math.cos(lon1) + fb * cos2 * Math.cos(lon2);
                            double y = fa * cos1 * Math.sin(lon1) + fb * cos2 * Math.sin(lon2);
                            double z = fa * Math.sin(lat1) + fb * Math.sin(lat2);
                            double lat = Math.atan2(z, Math.sqrt(x * x + y * y));
                            double lon = Math.atan2(y, x);
                            pos = new LatLng(Math.toDegrees(lat), Math.toDegrees(lon));
                        }

                        View v = inflater.inflate(R.layout.outputline, null);
                        TextView label = (TextView) v.findViewById(R.id.distance_label);
                        Locale locale = Locale.ENGLISH;
                        // The label is the whole number of km or miles, so in metric the 5000 m
                        // marker reads 5.
                        label.setText("" + Math.round(nextDist / factor));
                        markerIconFactory.setContentView(v);
                        Marker m = googleMap.addMarker(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromBitmap(markerIconFactory.renderToBitmap()))
                                .position(pos).anchor(0.5f, 0.5f));
                        markers.add(m);
                        nextDist += spacing;
                    }
                    distFromStart += segDist;
                }
                prev = cur;
            }
        }
    }

    /** The central angle in radians between two points on the sphere (haversine). */
    public static double angleBetween(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // The clamp stops rounding from pushing the asin argument above 1, which would give NaN.
        // For (0,0) to (0,90), h is 0.5 and the result is π/2.
        return 2 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
