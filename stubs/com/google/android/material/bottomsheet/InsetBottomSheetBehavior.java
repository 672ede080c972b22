// Stand-in for the window-inset members that material 1.3+ gives BottomSheetBehavior (the build uses
// material 1.2.1, the newest Debian's aapt can build), under the names the recovered code calls:
// x top inset, w bottom inset, n gesture inset, p/q/r padding flags, t/u/v margin flags, P() refresh.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class InsetBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public int x;
    public int w;
    public int n;
    public boolean p;
    public boolean q;
    public boolean r;
    public boolean t;
    public boolean u;
    public boolean v;

    public InsetBottomSheetBehavior() {
    }

    public InsetBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays the sheet out again at its peek height with the insets now held. */
    public void P() {
        setPeekHeight(getPeekHeight(), false);
    }
}
