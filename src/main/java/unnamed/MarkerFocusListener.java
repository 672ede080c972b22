/*
 * Hides the soft keyboard when focus changes and neither the name field nor the notes field of the
 * marker view still has focus. Both mode values run the same steps, and the changed view and the
 * focus flag passed in are not used.
 */
package unnamed;

import android.view.View;

import nz.co.lanmefen.topo.view.MarkerView_;

public final class MarkerFocusListener implements View.OnFocusChangeListener {

    public final int mode;

    public final MarkerView_ view;

    public MarkerFocusListener(MarkerView_ markerView_, int mode) {
        this.mode = mode;
        this.view = markerView_;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                MarkerInfoView markerInfoView = this.view;
                // Moving focus from one field to the other keeps the keyboard up, because one of
                // them still has focus.
                if (markerInfoView.nameEdit.hasFocus() || markerInfoView.notesEdit.hasFocus()) {
                    return;
                }
                // The name field's window token identifies the window whose keyboard input is
                // hidden.
                markerInfoView.inputMethods.hideSoftInputFromWindow(markerInfoView.nameEdit.getWindowToken(), 0);
                return;
            default:
                MarkerInfoView otherInfoView = this.view;
                if (otherInfoView.nameEdit.hasFocus() || otherInfoView.notesEdit.hasFocus()) {
                    return;
                }
                otherInfoView.inputMethods.hideSoftInputFromWindow(otherInfoView.nameEdit.getWindowToken(), 0);
                return;
        }
    }
}
