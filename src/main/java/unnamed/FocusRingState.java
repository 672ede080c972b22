/*
 * Holds the shareable configuration of a FocusRingDrawable: ring colours, widths and gap, insets,
 * corner radius, shape, offsets, bounds override and state set. Every numeric setting starts at
 * Integer.MIN_VALUE or NaN. The copy constructor duplicates a source state and gives the new state
 * its own copies of mutable parts. The newDrawable methods create drawables from this state, and
 * the reported configuration changes merge with those of the wrapped state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {
    public Drawable.ConstantState wrappedState;
    public int changingConfigurations = 0;
    public boolean innerRingEnabled = false;
    public int innerRingColor = Integer.MIN_VALUE;
    public boolean outerRingEnabled = false;
    public int outerRingColor = Integer.MIN_VALUE;
    public int innerRingWidth = Integer.MIN_VALUE;
    public int outerRingWidth = Integer.MIN_VALUE;
    public int ringGap = Integer.MIN_VALUE;
    /**
     * Each inset, and the corner radius, has both a fraction field and a pixel field. Both start
     * unset.
     */
    public float insetLeftFraction = Float.NaN;
    public int insetLeft = Integer.MIN_VALUE;
    public float insetTopFraction = Float.NaN;
    public int insetTop = Integer.MIN_VALUE;
    public float insetRightFraction = Float.NaN;
    public int insetRight = Integer.MIN_VALUE;
    public float insetBottomFraction = Float.NaN;
    public int insetBottom = Integer.MIN_VALUE;
    public float cornerRadiusFraction = Float.NaN;
    public int cornerRadius = Integer.MIN_VALUE;
    public ShapeSpec shapeSpec = null;
    public int offsetX = Integer.MIN_VALUE;
    public int offsetY = Integer.MIN_VALUE;
    public Rect boundsOverride = null;
    /**
     * The initial state set is the array from FocusRingDrawable.q itself, not a copy. Only states
     * made by the copy constructor get their own array.
     */
    public int[] stateSet = FocusRingDrawable.q;

    /**
     * A null source leaves every field at its initial value. The wrapped state is shared by
     * reference, not copied.
     */
    public FocusRingState(FocusRingState state) {
        if (state != null) {
            this.wrappedState = state.wrappedState;
            this.changingConfigurations = state.changingConfigurations;
            this.innerRingEnabled = state.innerRingEnabled;
            this.innerRingColor = state.innerRingColor;
            this.outerRingEnabled = state.outerRingEnabled;
            this.outerRingColor = state.outerRingColor;
            this.innerRingWidth = state.innerRingWidth;
            this.outerRingWidth = state.outerRingWidth;
            this.ringGap = state.ringGap;
            this.insetLeftFraction = state.insetLeftFraction;
            this.insetLeft = state.insetLeft;
            this.insetTopFraction = state.insetTopFraction;
            this.insetTop = state.insetTop;
            this.insetRightFraction = state.insetRightFraction;
            this.insetRight = state.insetRight;
            this.insetBottomFraction = state.insetBottomFraction;
            this.insetBottom = state.insetBottom;
            this.cornerRadiusFraction = state.cornerRadiusFraction;
            this.cornerRadius = state.cornerRadius;
            this.offsetX = state.offsetX;
            this.offsetY = state.offsetY;
            // Shape specs are copied through their builders so the new state does not share them
            ShapeSpec shape = state.shapeSpec;
            // Rounded and path shape specs are rebuilt through their builders. Any other ShapeSpec
            // type is shared with the source.
            if (shape instanceof RoundedShapeSpec) {
                this.shapeSpec = ((RoundedShapeSpec) shape).toBuilder().build();
            } else if (shape instanceof PathShapeSpec) {
                this.shapeSpec = ((PathShapeSpec) shape).toBuilder().build();
            } else {
                this.shapeSpec = shape;
            }
            if (state.boundsOverride != null) {
                // The Rect is copied so that later changes to either state's bounds override do
                // not affect the other.
                this.boundsOverride = new Rect(state.boundsOverride);
            }
            int[] states = state.stateSet;
            this.stateSet = Arrays.copyOf(states, states.length);
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        Drawable.ConstantState constantState = this.wrappedState;
        // The bit masks are ORed, so a configuration change that affects either the wrapped state
        // or this one is reported.
        return (constantState != null ? constantState.getChangingConfigurations() : 0) | this.changingConfigurations;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        // Hands this state object itself to the new drawable, with null resources.
        return new FocusRingDrawable(this, null, null);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        return new FocusRingDrawable(this, resources, null);
    }
}
