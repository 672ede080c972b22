/*
 * Shows the soft keyboard when the view gains focus and hides it when the view loses focus,
 * reporting any runtime exception or error before rethrowing it.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

public final class KeyboardFocusListener implements View.OnFocusChangeListener {

    /**
     * Chooses a switch branch, but the two branches run identical code, so every mode value
     * behaves the same.
     */
    public final int mode;
    public KeyboardFocusListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onFocusChange(@NonNull View view,  boolean hasFocus) {
        switch (mode) {
            case 0: {
                try {
                    // The lookup may give no manager, and then the focus change is ignored.
                    InputMethodManager manager = view.getContext().getSystemService(InputMethodManager.class);
                    if (manager != null) {
                        if (hasFocus) {
                            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                        } else {
                            // Hiding goes through the view's window token, since the view is no
                            // longer focused and showSoftInput's target is gone.
                            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                    return;
                } catch (Error | RuntimeException e) {
                    ErrorReporter.report(e);
                    throw e;
                }
            }
            default: {
                try {
                    InputMethodManager manager = view.getContext().getSystemService(InputMethodManager.class);
                    if (manager != null) {
                        if (hasFocus) {
                            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                        } else {
                            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                    return;
                } catch (Error | RuntimeException e) {
                    ErrorReporter.report(e);
                    throw e;
                }
            }
        }
    }
}
