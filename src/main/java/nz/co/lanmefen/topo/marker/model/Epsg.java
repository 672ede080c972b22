package nz.co.lanmefen.topo.marker.model;

/**
 * One entry of assets/epsg.json: a local grid (EPSG code) and the area it serves, as bounds
 * ordered north, west, south, east.
 */
public class Epsg {

    private int code;
    private double[] bounds;

    public int getCode() {
        return code;
    }

    public double[] getBounds() {
        return bounds;
    }
}
