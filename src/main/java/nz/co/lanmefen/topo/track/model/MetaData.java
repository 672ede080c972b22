/*
 * Groups a map bounds box with string-keyed maps of markers and geometries into one mutable
 * container; the getters return the live maps, so callers can add entries directly without a
 * setter.
 */
package nz.co.lanmefen.topo.track.model;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.HashMap;
import java.util.Map;

import nz.co.lanmefen.topo.marker.model.Marker;

public class MetaData {
    /**
     * Unlike the two maps, bounds starts null until set.
     */
    private LatLngBounds bounds;
    private Map<String, Marker> markers = new HashMap<>();
    private Map<String, Geometry> geometries = new HashMap<>();

    public MetaData() {
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public Map<String, Geometry> getGeometries() {
        return geometries;
    }

    public Map<String, Marker> getMarkers() {
        return markers;
    }

    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    /**
     * Replaces the map reference outright; passing null makes getGeometries return null.
     */
    public void setGeometries(Map<String, Geometry> geometries) {
        this.geometries = geometries;
    }

    public void setMarkers(Map<String, Marker> markers) {
        this.markers = markers;
    }
}
