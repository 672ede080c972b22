package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the track editor's map: a grid of thin lines (shown while the editor's grid is on)
 * and a crosshair at the centre. It takes no touches, so the map below keeps its gestures.
 */
public class MapOverlay extends View {
    public final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapOverlay(Context context) {
        this(context, null);
    }

    public MapOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        gridPaint.setColor(Color.argb(96, 0, 0, 0));
        gridPaint.setStrokeWidth(density);
        crossPaint.setColor(Color.argb(200, 198, 40, 40));
        crossPaint.setStrokeWidth(2 * density);
        setClickable(false);
        setFocusable(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float step = 48 * getResources().getDisplayMetrics().density;
        for (float x = width / 2f % step; x < width; x += step) {
            canvas.drawLine(x, 0, x, height, gridPaint);
        }
        for (float y = height / 2f % step; y < height; y += step) {
            canvas.drawLine(0, y, width, y, gridPaint);
        }
        float arm = step / 3;
        canvas.drawLine(width / 2f - arm, height / 2f, width / 2f + arm, height / 2f, crossPaint);
        canvas.drawLine(width / 2f, height / 2f - arm, width / 2f, height / 2f + arm, crossPaint);
    }
}
