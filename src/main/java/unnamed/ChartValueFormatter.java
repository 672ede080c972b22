package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Labels of the points of the elevation charts' data sets, by kind: 0 and 1 the elevation line,
 * 2 and 4 the marker dots, 3 the current location dot. The points carry no text labels (the
 * selected point shows its values in the chart's marker view and the info line), so every kind
 * gives an empty label.
 */
public final class ChartValueFormatter extends ValueFormatter {
    public final int kind;

    public ChartValueFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String getFormattedValue(float value) {
        return "";
    }
}
