/*
 * Map-ready callback for the help activity whose mode picks one of four actions on the ready map
 * and the activity's routePoints list. Mode 0 disables gestures, zooms to the minimum level at
 * CameraHelper.DEFAULT_CENTER and appends two route points; mode 1 zooms on the first point; mode
 * 2 passes the camera target to showMarker; any other mode draws the route and animates to the
 * second point. Mode 1 and the default read routePoints by index, so those entries must exist
 * first.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.Iterator;

import nz.co.lanmefen.topo.help.HelpActivity_;

public final class HelpMapCallback implements OnMapReadyCallback {
    public final HelpActivity_ activity;
    public final int mode;

    public HelpMapCallback(HelpActivity_ activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        switch (mode) {
            case 0:
                map.getUiSettings().setAllGesturesEnabled(false);
                CameraHelper.zoomTo(map.getMinZoomLevel(), map, CameraHelper.DEFAULT_CENTER);
                activity.routePoints.add(new LatLng(-0.609500,-90.667900));
                activity.routePoints.add(new LatLng(-0.602458,-90.670506));
                return;
            case 1:
                CameraHelper.zoomTo(14.0f, map, activity.routePoints.get(0));
                return;
            case 2:
                activity.showMarker(map, map.getCameraPosition().target);
                return;
            default:
                // zIndex Float.MAX_VALUE draws the line above overlays with a lower zIndex; width
                // is 5 dp converted to pixels.
                PolylineOptions polylineOptions = new PolylineOptions().color(activity.getColor(R.color.route)).width(activity.unitConverter.dpToPx(5)).zIndex(Float.MAX_VALUE);
                Iterator it = activity.routePoints.iterator();
                while (it.hasNext()) {
                    polylineOptions.add((LatLng) it.next());
                }
                map.addPolyline(polylineOptions);
                activity.showMarker(map, activity.routePoints.get(1));
                activity.cameraHelper.animateTo(map, activity.routePoints.get(1), 14.0F, 0.0F, null);
                return;
        }
    }
}
