package unnamed;

import android.content.DialogInterface;

/**
 * Kind 0: the answer to the track editor's "unsaved changes" dialog; OK leaves the editor and
 * drops the edits.
 */
public final class ExitDialogCallback implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseTrackMapActivity activity;

    public ExitDialogCallback(int kind, BaseTrackMapActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.trackManager.clear();
        activity.finish();
    }
}
