/*
 * Runnable that sets a stored icon on a MaterialButton when run, so the setIcon call can be queued
 * for later.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.material.button.MaterialButton;

public final class SetIconRunnable implements Runnable {
    public final int mode;
    /**
     * The button and icon are fixed at construction, so each run reapplies the same drawable.
     */
    public final MaterialButton button;
    public final Drawable icon;

    public SetIconRunnable(MaterialButton materialButton, Drawable drawable, int i) {
        this.mode = i;
        this.button = materialButton;
        this.icon = drawable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Drawable drawable = this.icon;
        MaterialButton materialButton = this.button;
        // Every mode value leads to the same setIcon call.
        switch (i) {
            case 0:
                materialButton.setIcon(drawable);
                return;
            default:
                materialButton.setIcon(drawable);
                return;
        }
    }
}
