/*
 * Draws a translucent white dial with a red north needle pointing up the view, a grey south
 * needle, and a blue dot for the map's north. The rose is grey instead of red when lowAccuracy is
 * set. The setters invalidate, so the next draw uses the new state.
 */
package nz.co.lanmefen.topo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The compass rose: a dial with a red north needle. The view itself is turned to the heading;
 * when the reading is unreliable the rose is drawn grey. A small tick marks the map's north.
 */
public class CompassRoseView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path needle = new Path();
    public boolean lowAccuracy;
    public float mapBearing;

    public CompassRoseView(Context context) {
        this(context, null);
    }

    public CompassRoseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLowAccuracy(boolean lowAccuracy) {
        this.lowAccuracy = lowAccuracy;
        invalidate();
    }

    public void setMapBearing(float bearing) {
        // The view only redraws when the bearing really changes, so repeated calls with the same
        // value cost nothing.
        if (bearing != mapBearing) {
            mapBearing = bearing;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Two pixels are kept free so the 2 px outline stroke, which is centred on the circle,
        // stays inside the view. For example, a 100×100 view gives a radius of 48.
        float radius = Math.min(cx, cy) - 2;
        if (radius <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(200, 255, 255, 255));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        needle.reset();
        // The tip sits at 80% of the radius above the centre, and the base is 15% to each side; a
        // radius of 48 puts the tip at cy − 38.4 and the base at ±7.2.
        needle.moveTo(cx, cy - radius * 0.8f);
        needle.lineTo(cx + radius * 0.15f, cy);
        needle.lineTo(cx - radius * 0.15f, cy);
        needle.close();
        paint.setColor(lowAccuracy ? Color.GRAY : Color.rgb(211, 47, 47));
        canvas.drawPath(needle, paint);
        needle.reset();
        // This is the same triangle mirrored below the centre for south, and it is always grey.
        needle.moveTo(cx, cy + radius * 0.8f);
        needle.lineTo(cx + radius * 0.15f, cy);
        needle.lineTo(cx - radius * 0.15f, cy);
        needle.close();
        paint.setColor(Color.GRAY);
        canvas.drawPath(needle, paint);
        // The map's north, against the rose's north.
        canvas.save();
        // Positive canvas angles turn clockwise, so −mapBearing turns the dot the other way; a map
        // bearing of 90 moves the dot from the top of the dial to its left edge. Save and restore
        // keep this rotation away from later drawing.
        canvas.rotate(-mapBearing, cx, cy);
        paint.setColor(Color.rgb(33, 150, 243));
        canvas.drawCircle(cx, cy - radius * 0.92f, radius * 0.06f, paint);
        canvas.restore();
    }
}
