package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dismiss listener of the Play services error dialog (kind 1): the start screen closes, whatever
 * the user chose; the error code it showed is kept.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Activity activity;
    public final int errorCode;
    public final int kind;

    public DismissListener(Activity activity, int errorCode, int kind) {
        this.activity = activity;
        this.errorCode = errorCode;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
