/*
 * A linear layout manager that makes the RecyclerView lay out items one host-view extent beyond
 * each edge.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ExtentLayoutHelper extends SmoothScrollLinearLayoutManager {
    public final int        orientation;
    public final ModelSource   owner;

    public ExtentLayoutHelper(
            final ModelSource owner,
            final int layoutDirection,
            final int orientation) {

        super(layoutDirection);

        this.owner = owner;
        this.orientation = orientation;
    }

    // extra layout space on both sides is one full extent of the host view
    @Override
    public final void calculateExtraLayoutSpace(
            final RecyclerView.State state,
            final int[] extraLayoutSpace) {

        final int value;

        // Any orientation other than horizontal uses the height. For example, a horizontal list in
        // a 1080 px wide host gets 1080 px before and after it. A host that has not been measured
        // gives 0.
        if (this.orientation == RecyclerView.HORIZONTAL) {
            value = this.owner.hostView.getWidth();
        } else {
            value = this.owner.hostView.getHeight();
        }

        extraLayoutSpace[0] = value;
        extraLayoutSpace[1] = value;
    }
}
