/*
 * A deferred action that refreshes one of an IconOwner's two checkable icon buttons, using the
 * mode chosen at construction. It passes the button, its stored state and its current content
 * description to IconUtils.refreshIcon.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class CheckableIconAnnouncer implements Action {
    public final int mode;
    public final IconOwner owner;

    public CheckableIconAnnouncer(IconOwner owner, int i) {
        // Only 0 is special; 1, -1 or any other value selects the secondary icon.
        this.mode = i;
        this.owner = owner;
    }

    @Override // unnamed.Action
    public final void run() {
        int i = this.mode;
        IconOwner menuIcon = this.owner;
        // mode 0 refreshes the primary icon, any other mode the secondary one
        switch (i) {
            case 0:
                CheckableImageButton checkableImageButton = menuIcon.primaryIcon;
                // Passing the button's own current content description means the refresh keeps
                // whatever description is already set.
                IconUtils.refreshIcon(checkableImageButton, menuIcon.primaryIconState, checkableImageButton.getContentDescription());
                return;
            default:
                CheckableImageButton checkableImageButton2 = menuIcon.secondaryIcon;
                IconUtils.refreshIcon(checkableImageButton2, menuIcon.secondaryIconState, checkableImageButton2.getContentDescription());
                return;
        }
    }
}
