// Stand-in for MPAndroidChart's ChartData (com.github.mikephil.charting.data): the data sets a chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the data sets in a list and rescans them for counts and bounds on each call, skipping
 * empty sets.
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> dataSets;

    @SafeVarargs
    public ChartData(T... sets) {
        dataSets = new ArrayList<>(Arrays.asList(sets));
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        if (index < 0 || index >= dataSets.size()) {
            return null;
        }
        return dataSets.get(index);
    }

    public int getEntryCount() {
        int n = 0;
        for (T set : dataSets) {
            n += set.getEntryCount();
        }
        return n;
    }

    public float getXMin() {
        float v = Float.MAX_VALUE;
        for (T set : dataSets) {
            if (set.getEntryCount() > 0) {
                v = Math.min(v, set.getXMin());
            }
        }
        return v;
    }

    public float getXMax() {
        float v = -Float.MAX_VALUE;
        for (T set : dataSets) {
            if (set.getEntryCount() > 0) {
                v = Math.max(v, set.getXMax());
            }
        }
        return v;
    }

    public float getYMin() {
        float v = Float.MAX_VALUE;
        for (T set : dataSets) {
            if (set.getEntryCount() > 0) {
                v = Math.min(v, set.getYMin());
            }
        }
        return v;
    }

    public float getYMax() {
        float v = -Float.MAX_VALUE;
        for (T set : dataSets) {
            if (set.getEntryCount() > 0) {
                v = Math.max(v, set.getYMax());
            }
        }
        return v;
    }

    /** The entry a highlight points at, or null when its data set is missing or empty. */
    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null || set.getEntryCount() == 0) {
            return null;
        }
        // This returns the nearest entry, whereas MPAndroidChart gives null when no entry has
        // exactly the highlight's x, and its y too unless that is NaN.
        return set.getEntryForXValue(highlight.getX(), highlight.getY());
    }
}
