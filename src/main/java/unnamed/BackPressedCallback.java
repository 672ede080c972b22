package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back handling of a screen, chosen by kind. Kind 0: back closes the screen.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public BackPressedCallback(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (this.kind) {
            case 2: {
                // The DOC tracks screen: back first closes the list, then the info card.
                TrackMapPresenter presenter = (TrackMapPresenter) this.activity;
                if (presenter.overlayList.getVisibility() == android.view.View.VISIBLE) {
                    presenter.searchField.clearFocus();
                    presenter.overlayList.setVisibility(android.view.View.GONE);
                    return;
                }
                if (presenter.infoCard.getVisibility() == android.view.View.VISIBLE) {
                    presenter.clearSelection();
                    return;
                }
                this.activity.finish();
                return;
            }
            case 0:
            default:
                this.activity.finish();
                return;
        }
    }
}
