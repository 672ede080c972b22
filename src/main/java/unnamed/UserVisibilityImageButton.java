/*
 * ImageButton that remembers the visibility last set through setVisibility, separately from
 * changes made through setVisibilityInternal with userSet false.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class UserVisibilityImageButton extends ImageButton {
    /**
     * Starts at 0, which equals View.VISIBLE, until setVisibility is first called.
     */
    public int userVisibility;
    public final int getUserSetVisibility() {
        return userVisibility;
    }
    public final void setVisibilityInternal(int visibility, boolean userSet) {
        super.setVisibility(visibility);
        // Such internal changes still show on screen, but getUserSetVisibility keeps reporting the
        // caller's choice.
        if (userSet) userVisibility = visibility;
    }

    @SuppressWarnings("unused")
    public UserVisibilityImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }
}
