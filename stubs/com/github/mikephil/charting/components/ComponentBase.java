// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components): enabled flag, text colour and offsets of a chart part.
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    /** Offsets are given in dp and kept in pixels. */
    private float xOffset = dp(5f);
    private float yOffset = dp(5f);

    private static float dp(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float offset) {
        this.xOffset = dp(offset);
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float offset) {
        this.yOffset = dp(offset);
    }
}
