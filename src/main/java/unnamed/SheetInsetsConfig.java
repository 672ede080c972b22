package unnamed;

import com.google.android.material.bottomsheet.InsetBottomSheetBehavior;

/** How a bottom sheet takes the window insets: its behavior, and whether gesture insets lift it. */
public final class SheetInsetsConfig {
    public final InsetBottomSheetBehavior behavior;
    public final boolean useGestureInsets;

    public SheetInsetsConfig(InsetBottomSheetBehavior behavior, boolean useGestureInsets) {
        this.behavior = behavior;
        this.useGestureInsets = useGestureInsets;
    }
}
