/*
 * Holds four numeric values for one track entry as a mutable bean with a no-arg constructor and
 * plain accessors; nothing is validated or derived here.
 */
package nz.co.lanmefen.topo.track.model;

public class Geometry {
    /**
     * Boxed types, so each value stays null until its setter runs, and getters can return null.
     */
    private Double distance;
    private Double elevation;
    private Integer index;
    private Double next;

    public Geometry() {
    }

    public Double getDistance() {
        return distance;
    }

    public Double getElevation() {
        return elevation;
    }

    public Integer getIndex() {
        return index;
    }

    public Double getNext() {
        return next;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setElevation(Double elevation) {
        this.elevation = elevation;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setNext(Double next) {
        this.next = next;
    }
}
