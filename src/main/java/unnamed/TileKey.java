package unnamed;

/**
 * One map tile (x, y at a zoom level); equal keys name the same tile, so a set holds each once.
 */
public final class TileKey {
    public final int x;
    public final int y;
    public final int zoom;

    public TileKey(int x, int y, int zoom) {
        this.x = x;
        this.y = y;
        this.zoom = zoom;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TileKey)) {
            return false;
        }
        TileKey other = (TileKey) o;
        return x == other.x && y == other.y && zoom == other.zoom;
    }

    @Override
    public int hashCode() {
        return (31 * (31 * x + y)) + zoom;
    }
}
