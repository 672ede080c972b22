/*
 * Posts a SwitchedRunnable in mode 3 for the carousel layout manager onto the view's queue
 * whenever the view is resized.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager carousel;

    public CarouselLayoutListener(CarouselLayoutManager carousel) {
        this.carousel = carousel;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Widths and heights are compared, not positions: a move from 0–100 to 10–110 keeps width
        // 100 and posts nothing.
        if ((right - left != oldRight - oldLeft) || (bottom - top != oldBottom - oldTop)) {
            v.post(new SwitchedRunnable(3, this.carousel));
        }
    }
}
