package unnamed;

import android.widget.PopupWindow;

/** A popup of menu items; closing it dismisses its window. */
public abstract class MenuPopup {
    public PopupWindow window;
    /** Why the popup was last closed (1: an item was picked). */
    public int closeReason;

    public void close(int reason) {
        closeReason = reason;
        if (window != null) {
            window.dismiss();
        }
    }
}
