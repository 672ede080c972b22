package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.noding.SegmentString;

/**
 * A line being noded: its points, its data, and its nodes (an AreaRepository node list whose owner
 * is this line and whose entries map each YearPoint to itself, in order).
 */
public final class LineCluster implements SegmentString {
    public final Coordinate[] points;
    public Object data;
    public final AreaRepository nodes;

    public LineCluster(Coordinate[] points, Object data) {
        this.points = points;
        this.data = data;
        this.nodes = new AreaRepository(26);
        this.nodes.owner = this;
        this.nodes.entries = new TreeMap();
    }

    /** The lines split at their nodes (their ends always count as nodes). */
    public static Collection toSegments(ArrayList lines) {
        ArrayList result = new ArrayList();
        if (lines == null) {
            return result;
        }
        for (Object o : lines) {
            LineCluster line = (LineCluster) o;
            line.nodes.addNode(0, line.points[0]);
            line.nodes.addNode(line.points.length - 1, line.points[line.points.length - 1]);
            Iterator iterator = ((TreeMap) line.nodes.entries).values().iterator();
            YearPoint previous = (YearPoint) iterator.next();
            while (iterator.hasNext()) {
                YearPoint current = (YearPoint) iterator.next();
                result.add(new LineCluster(line.nodes.between(previous, current), line.data));
                previous = current;
            }
        }
        return result;
    }

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public int size() {
        return points.length;
    }

    @Override
    public Coordinate getCoordinate(int i) {
        return points[i];
    }

    @Override
    public Coordinate[] getCoordinates() {
        return points;
    }

    @Override
    public boolean isClosed() {
        return points[0].equals2D(points[points.length - 1]);
    }
}
