// Stand-in for MPAndroidChart's IMarker (com.github.mikephil.charting.components): the popup drawn at a highlighted value.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface IMarker {
    /** Called before drawing with the entry the marker is shown for. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker with its anchor at (posX, posY) on the chart's canvas. */
    void draw(Canvas canvas, float posX, float posY);
}
