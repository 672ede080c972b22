/*
 * Holds one track record as read by Gson. The @SerializedName annotations map the JSON keys
 * assetId, staticLink, introductionThumbnail and dogsAllowed onto differently named fields, and
 * the other fields use their own names. Every field is read through a getter, and cached is the
 * only one with a setter. Equality and hashing depend only on id, so records with the same id
 * collapse into one entry in sets and map keys.
 */
package nz.co.lanmefen.topo.track.doc.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DocTrack implements Serializable {

    @SerializedName("assetId")
    private String id;
    private String name;
    private String distance;
    private String introduction;
    private String location;
    @SerializedName("staticLink")
    private String url;
    @SerializedName("introductionThumbnail")
    private String thumbnail;
    private List<String> region;
    @SerializedName("dogsAllowed")
    private String dogs;
    private List<String> walkTrackCategory;
    private List<String> mtbTrackCategory;
    /**
     * Three levels of nested number lists, kept exactly as parsed.
     */
    private List<List<List<Double>>> line;
    /**
     * lat and lon are boxed, so either can be null when the JSON omits it.
     */
    private Double lat;
    private Double lon;
    /**
     * cached defaults to false unless the parsed JSON sets it or setCached is called.
     */
    private boolean cached;

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on the id; a track with no id is equal only to itself. Two tracks
        // with the same id are equal even if every other field differs.
        if (!(obj instanceof DocTrack)) {
            return false;
        }
        DocTrack that = (DocTrack) obj;
        return this.id == null ? this == that : this.id.equals(that.id);
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getDistance() {
        return distance;
    }

    public String getDogs() {
        return dogs;
    }

    public List<String> getWalkTrackCategory() {
        return walkTrackCategory;
    }

    public List<String> getMtbTrackCategory() {
        return mtbTrackCategory;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLocation() {
        return location;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public List<String> getRegion() {
        return region;
    }

    public List<List<List<Double>>> getLine() {
        return line;
    }

    public LatLng getLatLng() {
        // The two Doubles are unboxed here, so a null lat or lon throws a NullPointerException.
        return new LatLng(lat, lon);
    }

    @Override
    public int hashCode() {
        // The identity hash for a null id matches equals, which treats an id-less track as equal
        // only to itself.
        if (id == null) {
            return super.hashCode();
        } else {
            return id.hashCode();
        }
    }
}
