package nz.co.lanmefen.topo.track.model;

import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;

import java.util.Date;

/**
 * One point of a track: position, elevation in metres (null when unknown), the time of the fix
 * (null when unknown) and the horizontal and vertical accuracy in metres (null when unknown).
 */
public class LatLngEle {
    private LatLng latLng;
    private Double elevation;
    private Date datetime;
    private Pair<Float, Float> accuracy;

    public LatLngEle() {
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public Double getElevation() {
        return elevation;
    }

    public void setElevation(Double elevation) {
        this.elevation = elevation;
    }

    public Date getDatetime() {
        return datetime;
    }

    public void setDatetime(Date datetime) {
        this.datetime = datetime;
    }

    public Pair<Float, Float> getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Pair<Float, Float> accuracy) {
        this.accuracy = accuracy;
    }
}
