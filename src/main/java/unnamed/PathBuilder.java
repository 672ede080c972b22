/*
 * Builds a shape as a list of path segments plus a parallel list of turn and line commands,
 * tracking a pen position and a heading in degrees. lineTo appends a segment and its commands,
 * rotateTo inserts arc turns between headings, reset clears everything, and drawTo replays the
 * segments into an Android Path through a matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder {
    public float penX;
    public float penY;
    public float heading;
    public float startX;
    public float endHeading;
    public final ArrayList points = new ArrayList<>();
    public final ArrayList commands = new ArrayList<>();

    public PathBuilder() {
        // Starts with heading 270 and endHeading 270.
        reset(0.0f, 270.0f, 0.0f);
    }

    public final void rotateTo(float degrees) {
        float f = this.heading;
        if (f != degrees) {
            // The sweep is the forward turn from the current heading, wrapped by % 360. Going from
            // 270 to 0 gives 90 and adds an arc; going from 0 to 270 gives 270, which is above
            // 180, so no arc is added and the heading stays.
            float f2 = (degrees - f) + 360.0f;
            float f3 = f2 % 360.0f;
            if (!(f3 > 180.0f)) {
                ArcSegment params = new ArcSegment(this.penX, this.penY, this.penX, this.penY);
                params.startAngle = this.heading;
                params.sweepAngle = f3;
                ArcCommand command = new ArcCommand(params);
                this.commands.add(command);
                this.heading = degrees;
            }
        }
    }

    public final void drawTo(Matrix matrix, Path path) {
        ArrayList<PathSegment> pathPoints = this.points;
        int pathPointCount = pathPoints.size();
        for (int i = 0; i < pathPointCount; i++) {
            PathSegment pathPoint = pathPoints.get(i);
            pathPoint.applyTo(matrix, path);
        }
    }

    public final void lineTo(float endX, float endY) {
        LineSegment point = new LineSegment();
        point.x = endX;
        point.y = endY;
        this.points.add(point);
        LineCommand params = new LineCommand(point, this.penX, this.penY);
        float angle = params.angle();
        // The segment's angle plus 270 gives the new heading. rotateTo adds a turn arc when
        // needed, and the heading is set afterwards even if rotateTo skipped the turn.
        float radians = angle + 270.0f;
        float degrees = params.angle() + 270.0f;
        rotateTo(radians);
        this.commands.add(params);
        this.heading = degrees;
        this.penX = endX;
        this.penY = endY;
    }

    public final void reset(float startAngle, float endAngle, float i) {
        this.startX = startAngle;
        this.penX = 0.0f;
        // penY takes the first argument and penX goes back to 0; endHeading wraps the sum of the
        // last two, so 270 and 180 give 90.
        this.penY = startAngle;
        this.heading = endAngle;
        this.endHeading = (endAngle + i) % 360.0f;
        this.points.clear();
        this.commands.clear();
    }
}
