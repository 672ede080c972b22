package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dismiss listener of the start screen's dialogs: kind 0 closes the start screen, since the app
 * cannot go on without what the dialog asked for.
 */
public final class SplashCallback implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Activity activity;

    public SplashCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
