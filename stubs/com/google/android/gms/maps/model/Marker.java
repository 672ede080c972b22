// Stand-in for Google Play services Maps SDK: Marker, a pin on the stand-in map (kept in the GoogleMap's marker list).
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {
    private final String id;
    private final Collection<Marker> owner;
    private LatLng position;
    private String title;
    /**
     * Snippet, anchor, draggable and flat are fixed at creation here, whereas the Maps SDK's
     * Marker also has setSnippet, setAnchor, setDraggable and setFlat.
     */
    private final String snippet;
    private BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private float alpha;
    private final boolean draggable;
    private final boolean flat;
    private boolean visible;
    private float zIndex;
    private Object tag;
    private boolean infoWindowShown;
    private boolean removed;

    /**
     * Made by GoogleMap.addMarker: the marker lives in {@code owner} (the map's marker list) until
     * it is removed.
     */
    public Marker(String id, MarkerOptions options, Collection<Marker> owner) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("Position cannot be null");
        }
        this.id = id;
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.alpha = options.getAlpha();
        this.draggable = options.isDraggable();
        this.flat = options.isFlat();
        this.visible = options.isVisible();
        this.zIndex = options.getZIndex();
    }

    public String getId() {
        return id;
    }

    public void remove() {
        removed = true;
        infoWindowShown = false;
        owner.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    /** The marker's image (test accessor). */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isFlat() {
        return flat;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            infoWindowShown = false;
        }
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** Opens this marker's info window; at most one is open on a map at a time. */
    public void showInfoWindow() {
        if (removed || !visible) {
            return;
        }
        for (Marker other : owner) {
            other.infoWindowShown = false;
        }
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Marker && id.equals(((Marker) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
