package unnamed;

import android.widget.AutoCompleteTextView;

/**
 * Follows whether a drop-down field's suggestion popup is showing (SwitchedRunnable kind 7 reads it
 * after the popup may have changed); subclasses show the state, e.g. on an arrow icon.
 */
public abstract class DropdownHolder {
    public AutoCompleteTextView dropDown;
    public boolean popupShowing;

    public abstract void onPopupChanged(boolean showing);
}
