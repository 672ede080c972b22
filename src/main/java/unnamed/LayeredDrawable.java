/*
 * Drawable that builds one tinted icon from two resource drawables. It draws the background, tints
 * the canvas with tintColor using SRC_IN, then draws the foreground untinted on top. Bounds go to
 * both layers, padding comes from the background only, and alpha or color filters throw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class LayeredDrawable extends Drawable {

    public final Drawable backgroundDrawable;
    public final Drawable foregroundDrawable;

    /**
     * -1 as an ARGB int is opaque white, so by default the tinted pixels turn white.
     */
    public int tintColor = -1;

    public LayeredDrawable(Context context) {
        this.backgroundDrawable = context.getDrawable(R.drawable.ic_foreground_under_tint);
        this.foregroundDrawable = context.getDrawable(R.drawable.ic_foreground);
    }

    public final void draw(Canvas canvas) {
        this.backgroundDrawable.draw(canvas);
        // SRC_IN recolors every pixel already on the canvas within the clip and keeps its alpha.
        // Only what has been drawn so far takes the tint. The foreground drawn next stays in its
        // own colors.
        canvas.drawColor(this.tintColor, PorterDuff.Mode.SRC_IN);
        this.foregroundDrawable.draw(canvas);
    }

    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public final boolean getPadding(Rect rect) {
        return this.backgroundDrawable.getPadding(rect);
    }

    public final void setAlpha(int i) {
        throw new UnsupportedOperationException();
    }

    /**
     * Both layers get identical bounds so that they line up when drawn over each other.
     */
    public final void setBounds(Rect rect) {
        this.backgroundDrawable.setBounds(rect);
        this.foregroundDrawable.setBounds(rect);
    }

    public final void setBounds(int i, int i2, int i3, int i4) {
        this.backgroundDrawable.setBounds(i, i2, i3, i4);
        this.foregroundDrawable.setBounds(i, i2, i3, i4);
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }
}
