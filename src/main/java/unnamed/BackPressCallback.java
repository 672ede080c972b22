package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * The back press of a screen, by kind. Kind 3: the track editor asks before dropping unsaved
 * edits (BaseTrackMapActivity.confirmExit).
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
            case 3:
                ((BaseTrackMapActivity) target).confirmExit();
                return;
            default:
                return;
        }
    }
}
