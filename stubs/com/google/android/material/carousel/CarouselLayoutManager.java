// Stand-in for material 1.9+'s CarouselLayoutManager (the build uses material 1.2.1, the newest
// Debian's aapt can build): a linear layout whose posted refresh (SwitchedRunnable kind 3) is B0().
package com.google.android.material.carousel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    /** Lays the items out again after the carousel's size changed. */
    public void B0() {
        requestLayout();
    }
}
