package unnamed;

import android.view.View;

/**
 * Focus changes of a screen's text field, by kind. Kind 1: the track editor's name field; when it
 * gains focus the cursor moves to the end of the name (DelayedAction mode 0, posted so it runs
 * after the field has placed its cursor).
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public FocusChangeHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                // The DOC tracks search field: the track list is open while it has focus; losing
                // focus takes the keyboard away.
                TrackMapPresenter presenter = (TrackMapPresenter) target;
                if (hasFocus) {
                    presenter.overlayList.setVisibility(View.VISIBLE);
                    presenter.infoCard.setVisibility(View.GONE);
                } else {
                    presenter.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return;
            }
            case 1:
                if (hasFocus) {
                    view.post(new DelayedAction((BaseTrackMapActivity) target, 0));
                }
                return;
            default:
                return;
        }
    }
}
