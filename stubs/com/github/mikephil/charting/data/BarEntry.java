// Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting.data): an (x, y) entry.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
