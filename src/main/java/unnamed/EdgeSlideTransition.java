/*
 * Gives the flag, the distance and the animation for a view leaving through one edge, chosen by
 * the gravity passed in: 0 works on height and Y, 1 moves left, and any other value moves right.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

/**
 * Slide behaviour for one edge: {@code 0} slides vertically, {@code 1} slides out to the left and
 * any other value slides out to the right.
 */
public final class EdgeSlideTransition extends EdgeSlideBase {

	@Override
	public final int getSlideFlag() {
		// Gravity 0 gives flag 1, gravity 1 gives 2, and any other value gives 0.
		switch(gravity) {
			default:
				return 0;
			case 0:
				return 1;
			case 1:
				return 2;
		}
	}

	public final int gravity;

	public EdgeSlideTransition(int gravity) {
		this.gravity = gravity;
	}

	@Override
	public final int getOuterSize(View view, ViewGroup.MarginLayoutParams margin) {
		switch(gravity) {
			case 0:
				// Only the margin on the leaving side is added; for example, a height of 100 with
				// a bottom margin of 8 gives 108.
				return view.getMeasuredHeight()
					+ margin.bottomMargin;
			case 1:
				return view.getMeasuredWidth()
					+ margin.leftMargin;
			default:
				return view.getMeasuredWidth()
					+ margin.rightMargin;
		}
	}

	@Override
	public final ViewPropertyAnimator animateSlide(
		int screenSize, View sliding) {
		switch(gravity) {
			default: {
				// A positive X moves right; gravity 1 negates the same distance to move left.
				return sliding.animate().translationX(screenSize);
			}
			case 0: {
				return sliding.animate()
					.translationY(screenSize);
			}
			case 1: {
				return sliding.animate()
					.translationX(-screenSize);
			}
		}
	}
}
