package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * The popup of the elevation charts (ChartView): shown above the highlighted point, it gives the
 * point's elevation (in the unit the chart plots) and its distance along the track.
 */
public abstract class ChartBase extends MarkerView {
    /** The formatting helper, looked up by the generated subclass. */
    public UiHelper component;

    public ChartBase(Context context) {
        super(context, R.layout.chart_marker);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        TextView text = findViewById(R.id.chart_marker_text);
        if (text != null) {
            text.setText(String.format(java.util.Locale.ENGLISH, "%.0f (%.2f)", e.getY(), e.getX()));
        }
        super.refreshContent(e, highlight);
    }
}
