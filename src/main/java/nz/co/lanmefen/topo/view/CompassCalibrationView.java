/*
 * Draws an orange figure-eight outline centred in the view, as a hint to trace when calibrating
 * the compass; it is rebuilt in full on every draw.
 */
package nz.co.lanmefen.topo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** The calibration hint: a figure-eight to trace with the device. */
public class CompassCalibrationView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public CompassCalibrationView(Context context) {
        this(context, null);
    }

    public CompassCalibrationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.rgb(255, 160, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // a is 90% of the smaller half-side. For example, a 200×100 view gives cx 100, cy 50 and a
        // 45; a view of zero size returns before drawing.
        float a = Math.min(cx, cy) * 0.9f;
        if (a <= 0) {
            return;
        }
        // The stroke scales with the figure but is at least 2 px; an a of 45 gives 3.75.
        paint.setStrokeWidth(Math.max(2f, a / 12f));
        path.reset();
        // Lemniscate of Bernoulli.
        for (int i = 0; i <= 64; i++) {
            // Sixty-five steps, where i 64 gives t = 2π and repeats the point of i 0, which closes
            // the loop. At t 0 the point is (cx + a, cy); at t π/2, d is 2 and cos is 0, so the
            // curve crosses at the centre.
            double t = 2 * Math.PI * i / 64;
            double d = 1 + Math.sin(t) * Math.sin(t);
            float x = (float) (cx + a * Math.cos(t) / d);
            float y = (float) (cy + a * Math.sin(t) * Math.cos(t) / d);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);
    }
}
