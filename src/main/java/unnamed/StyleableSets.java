package unnamed;

import com.google.android.material.R;

/**
 * The attributes of material's calendar style, in the order the calendar style reads them:
 * fullscreen window, background tint, the invalid, selected, normal and today day styles, nested
 * scrolling (not in this material version: the today day style stands in its slot, which nothing
 * reads), the range fill colour, and the selected, normal and today year styles.
 */
public final class StyleableSets {
    public static final int[] ATTRS = {
            android.R.attr.windowFullscreen,
            R.attr.backgroundTint,
            R.attr.dayInvalidStyle,
            R.attr.daySelectedStyle,
            R.attr.dayStyle,
            R.attr.dayTodayStyle,
            R.attr.dayTodayStyle,
            R.attr.rangeFillColor,
            R.attr.yearSelectedStyle,
            R.attr.yearStyle,
            R.attr.yearTodayStyle,
    };

    private StyleableSets() {
    }
}
