package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;

/**
 * The main map's scale bar (LocationTracker.scaleView, redrawn on each camera move): a bar of a
 * round length (1, 2 or 5 times a power of ten metres) that fits the view's width at the map's
 * centre, with that length written above it in the user's units.
 */
public final class MapScaleView extends View {
    public GoogleMap map;
    public String label = "";
    public float barLength;
    public final UiHelper units;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        units = UiHelper.getInstance(context);
        paint.setColor(Color.BLACK);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Measures the scale again from the map's camera, then redraws. */
    @Override
    public void invalidate() {
        measureScale();
        super.invalidate();
    }

    public void measureScale() {
        if (map == null || getWidth() == 0) {
            return;
        }
        // Metres per screen pixel at the map's centre, from the map's own projection.
        Projection projection = map.getProjection();
        Point centre = projection.toScreenLocation(map.getCameraPosition().target);
        LatLng left = projection.fromScreenLocation(centre);
        LatLng right = projection.fromScreenLocation(new Point(centre.x + 100, centre.y));
        float[] metres = new float[1];
        Location.distanceBetween(left.latitude, left.longitude, right.latitude, right.longitude, metres);
        double metresPerPixel = metres[0] / 100.0;
        if (metresPerPixel <= 0) {
            return;
        }
        double widest = metresPerPixel * getWidth();
        double step = Math.pow(10, Math.floor(Math.log10(widest)));
        double length = widest >= 5 * step ? 5 * step : widest >= 2 * step ? 2 * step : step;
        barLength = (float) (length / metresPerPixel);
        label = units.formatDistance(length);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        measureScale();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (barLength <= 0) {
            return;
        }
        float bottom = getHeight() - paint.getStrokeWidth();
        canvas.drawText(label, 0, bottom - paint.getStrokeWidth() * 2, paint);
        canvas.drawLine(0, bottom, barLength, bottom, paint);
    }
}
