/*
 * Linear layout manager whose smooth scrolling uses a standard LinearSmoothScroller aimed at the
 * requested adapter position.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public SmoothScrollLinearLayoutManager(int orientation) {
        // Passes a null context and no reverse layout, leaving only the orientation configurable.
        super(null, orientation, false);
    }
}
