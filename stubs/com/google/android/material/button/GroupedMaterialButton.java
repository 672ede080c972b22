// Stand-in for the button-group members that material 1.11+ gives MaterialButton (the build uses
// material 1.2.1, the newest Debian's aapt can build), under the names the recovered code calls:
// N the checkable state set, C the layout params saved before a width change, z the width it aims
// at, r() refresh of the drawable state.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GroupedMaterialButton extends MaterialButton {
    public static final int[] N = {android.R.attr.state_checkable};
    public LinearLayout.LayoutParams C;
    public float z = Float.MIN_VALUE;

    public GroupedMaterialButton(Context context) {
        super(context);
    }

    public GroupedMaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void r() {
        refreshDrawableState();
    }
}
