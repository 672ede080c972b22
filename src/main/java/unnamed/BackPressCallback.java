package unnamed;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

/**
 * The back press of a screen, by kind. Kind 2: the DOC tracks screen first closes the list, then
 * the info card, then itself. Kind 3: the track editor asks before dropping unsaved edits
 * (BaseTrackMapActivity.confirmExit).
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public BackPressCallback(Object target, int kind) {
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 2: {
                TrackMapPresenter presenter = (TrackMapPresenter) target;
                if (presenter.overlayList.getVisibility() == View.VISIBLE) {
                    presenter.searchField.clearFocus();
                    presenter.overlayList.setVisibility(View.GONE);
                    return;
                }
                if (presenter.infoCard.getVisibility() == View.VISIBLE) {
                    presenter.clearSelection();
                    return;
                }
                presenter.finish();
                return;
            }
            case 3:
                ((BaseTrackMapActivity) target).confirmExit();
                return;
            default:
                return;
        }
    }
}
