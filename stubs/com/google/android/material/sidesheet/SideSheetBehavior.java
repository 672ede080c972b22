// Stand-in for material 1.8+'s SideSheetBehavior (the build uses material 1.2.1, the newest Debian's
// aapt can build): the settle state its settle runnable (SwitchedRunnable kind 23) drives, under the
// names the recovered code calls: i drag helper, h state, w(int) set the state.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public ViewDragHelper i;
    public int h = 5;

    public void w(int state) {
        h = state;
    }
}
