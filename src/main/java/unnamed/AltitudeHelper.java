package unnamed;

/** Gives a marker the altitude of a location fix and saves it. */
public final class AltitudeHelper {
    public final LocationTracker owner;

    public AltitudeHelper(LocationTracker owner) {
        this.owner = owner;
    }

    public void setAltitude(nz.co.lanmefen.topo.marker.model.Marker marker, double altitude) {
        if (marker == null) {
            return;
        }
        marker.setElevation(altitude);
        owner.onMarkersChanged();
    }
}
