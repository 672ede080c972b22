// Same-package access to BottomSheetBehavior's package-private settle members (material 1.2.1), which
// the sheet's settle runnable (DispatchTask kind 0) drives from outside the package.
package com.google.android.material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

public final class BottomSheetAccess {
    private BottomSheetAccess() {
    }

    public static ViewDragHelper viewDragHelper(BottomSheetBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    public static void setStateInternal(BottomSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }
}
