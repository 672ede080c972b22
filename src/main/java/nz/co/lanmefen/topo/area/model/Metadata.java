package nz.co.lanmefen.topo.area.model;

/**
 * What an area's ".meta" file holds (as JSON): the colour the area is drawn in, e.g. "#0080ff".
 */
public final class Metadata {
    private String colour;

    public Metadata(String colour) {
        this.colour = colour;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }
}
