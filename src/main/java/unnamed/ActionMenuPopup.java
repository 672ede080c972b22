/*
 * Builds a vertical list of text items in a focusable popup and shows it as a dropdown below its
 * anchor. addItem returns the popup so calls can be chained before show().
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A popup list of actions under an anchor view; picking one runs it and closes the popup (ClickHandler kind 4). */
public final class ActionMenuPopup extends MenuPopup {
    public final View anchor;
    public final LinearLayout list;

    public ActionMenuPopup(View anchor) {
        this.anchor = anchor;
        this.list = new LinearLayout(anchor.getContext());
        this.list.setOrientation(LinearLayout.VERTICAL);
        // Focusable true lets the popup take input focus and close on an outside touch; its size
        // follows the list.
        this.window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public ActionMenuPopup addItem(CharSequence title, View.OnClickListener action) {
        TextView item = new TextView(anchor.getContext());
        item.setText(title);
        // Turns 12 dp into pixels; at density 2.0 that is 24 px, the cast dropping any fraction.
        int pad = (int) (12 * anchor.getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        item.setOnClickListener(new ClickHandler(4, this, action));
        list.addView(item);
        return this;
    }

    public void show() {
        // Drops the popup down below the anchor's lower left corner.
        window.showAsDropDown(anchor);
    }
}
