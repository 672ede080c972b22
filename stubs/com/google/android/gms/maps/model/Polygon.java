// Stand-in for Google Play services Maps SDK: Polygon, a filled shape on the stand-in map (kept in the GoogleMap's polygon list).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polygon {
    private final String id;
    private final Collection<Polygon> owner;
    /**
     * Points, stroke width, fill colour and stroke pattern are fixed at creation here, whereas the
     * Maps SDK's Polygon also has setPoints, setStrokeWidth, setFillColor and setStrokePattern.
     */
    private final List<LatLng> points;
    private final float strokeWidth;
    private int strokeColor;
    private final int fillColor;
    private float zIndex;
    private boolean visible;
    private boolean clickable;
    private List<PatternItem> strokePattern;
    private Object tag;

    /** Made by GoogleMap.addPolygon: the shape lives in {@code owner} until it is removed. */
    public Polygon(String id, PolygonOptions options, Collection<Polygon> owner) {
        this.id = id;
        this.owner = owner;
        this.points = new ArrayList<>(options.getPoints());
        this.strokeWidth = options.getStrokeWidth();
        this.strokeColor = options.getStrokeColor();
        this.fillColor = options.getFillColor();
        this.zIndex = options.getZIndex();
        this.visible = options.isVisible();
        this.clickable = options.isClickable();
        this.strokePattern = options.getStrokePattern();
    }

    public String getId() {
        return id;
    }

    public void remove() {
        owner.remove(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public List<PatternItem> getStrokePattern() {
        return strokePattern;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Polygon && id.equals(((Polygon) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
