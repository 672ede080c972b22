package unnamed;

import java.util.Locale;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Axis labels of the elevation charts, by kind: 0 the distance axis with one decimal (track
 * editor), 1 and 2 whole numbers (the editor's elevation axis; the track info chart's distance and
 * elevation axes).
 */
public final class AxisFormatter extends ValueFormatter {
    public final Object host;
    public final int kind;

    public AxisFormatter(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public String getFormattedValue(float value) {
        switch (kind) {
            case 0:
                return String.format(Locale.ENGLISH, "%.1f", value);
            default:
                return String.format(Locale.ENGLISH, "%.0f", value);
        }
    }
}
