package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A track file row. While selected rows are dragged, a folder row under the touch point is
 * highlighted as the drop target.
 */
public class DropTargetView extends LinearLayout {
    public boolean dropTarget;

    public DropTargetView(Context context) {
        super(context);
    }

    public DropTargetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setDropTarget(boolean dropTarget) {
        if (this.dropTarget == dropTarget) {
            return;
        }
        this.dropTarget = dropTarget;
        setForeground(dropTarget ? new ColorDrawable(getContext().getColor(R.color.drop_target)) : null);
    }
}
