// Stand-in for RotationLayout of the Google Maps Android utility library (android-maps-utils),
// which needs Play Services: a FrameLayout that draws its content turned by a multiple of 90
// degrees (0 by default).
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RotationLayout extends FrameLayout {
    private int rotation;

    public RotationLayout(Context context) {
        super(context);
    }

    public RotationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns the content by degrees, rounded to a quarter turn. */
    public void setViewRotation(int degrees) {
        rotation = ((degrees + 360) % 360) / 90;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (rotation == 1 || rotation == 3) {
            super.onMeasure(heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (rotation == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        canvas.save();
        if (rotation == 1) {
            canvas.translate(getWidth(), 0);
            canvas.rotate(90, 0, 0);
        } else if (rotation == 2) {
            canvas.rotate(180, getWidth() / 2f, getHeight() / 2f);
        } else {
            canvas.translate(0, getHeight());
            canvas.rotate(270, 0, 0);
        }
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
