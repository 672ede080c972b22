/*
 * Describes one requested map download: the area bounds, the zoom and highest zoom, which layers
 * to fetch, whether a track is used, and the byte count and partial flag. Instances move between
 * components as a Parcel, and merge() folds a second request into this one. Equality and hash code
 * rest only on the creation time.
 */
package nz.co.lanmefen.topo.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLngBounds;

import unnamed.ParcelableCreator;

public class Snapshot implements Parcelable {
    /**
     * Set to the current time in milliseconds at construction; it is the only field that equals
     * and hashCode compare.
     */
    private Long date;
    private LatLngBounds bounds;
    private float zoom;
    private int maxZoom;
    private boolean topographic;
    private boolean satellite;
    private boolean shading;
    private boolean track;
    private long bytes;
    private boolean partial;

    public Snapshot(final LatLngBounds bounds, final float zoom, final int maxZoom, final boolean topographic,
                    final boolean satellite, final boolean shading, final boolean track) {
        this.date = System.currentTimeMillis();
        this.bounds = bounds;
        this.zoom = zoom;
        this.maxZoom = maxZoom;
        this.topographic = topographic;
        this.satellite = satellite;
        this.shading = shading;
        this.track = track;
    }

    public Snapshot(final LatLngBounds bounds, final float zoom) {
        // The highest zoom defaults to the floor of the zoom, and every flag starts false, so zoom
        // 12.7 gives maxZoom 12.
        this(bounds, zoom, (int) Math.floor(zoom), false, false, false, false);
    }

    /**
     * Reads in the order writeToParcel writes: date, bounds, zoom, four flags as ints, then
     * maxZoom. bytes and partial are not in the Parcel, so they start at 0 and false here.
     */
    public Snapshot(Parcel parcel) {
        date = parcel.readLong();
        bounds = parcel.readParcelable(this.getClass().getClassLoader());
        zoom = parcel.readFloat();
        track = parcel.readInt() == 1;
        topographic = parcel.readInt() == 1;
        satellite = parcel.readInt() == 1;
        shading = parcel.readInt() == 1;
        maxZoom = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor; reordering either side would put values in
        // the wrong fields.
        dest.writeLong(date);
        dest.writeParcelable(bounds, flags);
        dest.writeFloat(zoom);
        dest.writeInt(track ? 1 : 0);
        dest.writeInt(topographic ? 1 : 0);
        dest.writeInt(satellite ? 1 : 0);
        dest.writeInt(shading ? 1 : 0);
        dest.writeInt(maxZoom);
    }

    public static final Creator<Snapshot> CREATOR = new ParcelableCreator(10);

    @Override
    public boolean equals(final Object o) {
        // Two snapshots with the same creation time are equal even if their bounds or flags
        // differ; a null date is never equal to anything.
        return o instanceof Snapshot && (this.date != null) && this.date.equals(((Snapshot) o).date);
    }

    @Override
    public int hashCode() {
        // Uses the same date as equals, so equal snapshots share a hash.
        return (this.date == null) ? super.hashCode() : this.date.hashCode();
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public float getZoom() {
        return zoom;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    public long getBytes() {
        return bytes;
    }

    public boolean isSatellite() {
        return satellite;
    }

    public boolean isShading() {
        return shading;
    }

    public boolean isTopographic() {
        return topographic;
    }

    public boolean isTrack() {
        return track;
    }

    public void setBytes(long bytes) {
        this.bytes = bytes;
    }

    public boolean isPartial() {
        return partial;
    }

    public void setPartial(boolean partial) {
        this.partial = partial;
    }

    /**
     * Mutates and returns this. The zoom range widens: zoom 10.5 with maxZoom 12, merged with 11
     * and 14, gives 10.5 and 14. Layer flags are ORed, bytes keeps the larger value, and track and
     * partial are taken from the argument.
     */
    public Snapshot merge(Snapshot snapshot) {
        zoom = Math.min(zoom, snapshot.zoom);
        maxZoom = Math.max(maxZoom, snapshot.maxZoom);
        track = snapshot.track;
        topographic = topographic || snapshot.topographic;
        satellite = satellite || snapshot.satellite;
        shading = shading || snapshot.shading;
        bytes = Math.max(bytes, snapshot.bytes);
        partial = snapshot.partial;
        return this;
    }
}
