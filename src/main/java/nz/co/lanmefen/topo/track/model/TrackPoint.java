package nz.co.lanmefen.topo.track.model;

/**
 * Where a marker lies along a track: the index of the track segment (null when the marker is off
 * the track's segment markers), the distance along the track in metres, and the additional
 * distance from the marker to that point of the track.
 */
public class TrackPoint {
    private final Integer index;
    private final Double distance;
    private final Double additional;

    public TrackPoint(Integer index, Double distance, Double additional) {
        this.index = index;
        this.distance = distance;
        this.additional = additional;
    }

    public Integer getIndex() {
        return index;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getAdditional() {
        return additional;
    }
}
