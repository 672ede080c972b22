package nz.co.lanmefen.topo.marker.model;

import java.util.Locale;
import java.util.Objects;

/**
 * A map marker (waypoint), kept by the marker store (SharedPreferences "markers" JSON). Its key is
 * its position. A list row that stands for a tag (folder) is a Marker made by forTag: isTag() is
 * true and getTag() is the tag itself.
 */
public class Marker {

    private String name;
    private double latitude;
    private double longitude;
    private Double elevation;
    private String notes;
    private String reference;
    private String colour;
    private boolean visible;
    private Tag tag;
    private transient boolean isTag;

    public static Marker forTag(Tag tag) {
        Marker marker = new Marker();
        marker.tag = tag;
        marker.isTag = true;
        return marker;
    }

    /**
     * The position as "latitude,longitude" with 6 decimals, e.g. "-41.290000,174.780000".
     */
    public String getKey() {
        if (isTag) {
            return tag.getId();
        }
        return String.format(Locale.ENGLISH, "%.6f,%.6f", latitude, longitude);
    }

    public boolean isTag() {
        return isTag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public Double getElevation() {
        return elevation;
    }

    public void setElevation(Double elevation) {
        this.elevation = elevation;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * A tag row shows its tag's colour.
     */
    public String getColour() {
        return isTag ? tag.getColour() : colour;
    }

    public void setColour(String colour) {
        if (isTag) {
            tag.setColour(colour);
        } else {
            this.colour = colour;
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Tag getTag() {
        return tag;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Marker)) return false;
        Marker other = (Marker) o;
        return isTag == other.isTag && getKey().equals(other.getKey());
    }

    @Override
    public int hashCode() {
        return Objects.hash(isTag, getKey());
    }
}
