package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void N0(RecyclerView recyclerView, int position) {
        RecyclerView.SmoothScroller smoothScroller = new PositionSmoothScroller(recyclerView.getContext());
        smoothScroller.a = position;
        O0(smoothScroller);
    }

    public SmoothScrollLinearLayoutManager(int orientation) {
        super(orientation);
    }
}
