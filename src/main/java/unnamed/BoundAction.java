package unnamed;

import android.content.DialogInterface;
import android.view.ActionMode;

import java.util.HashSet;

/**
 * A dialog button bound to its screen. Kind 4: the delete confirmation of the track browser; it
 * deletes the selected files and folders (TrackFileManager.deleteRecursive), ends the selection
 * mode and reloads the list.
 */
public final class BoundAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public BoundAction(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 4: {
                TrackFileActivity activity = (TrackFileActivity) owner;
                activity.directoryManager.deleteRecursive(new HashSet(activity.adapter.selectedFiles));
                ((ActionMode) payload).finish();
                activity.refresh();
                return;
            }
            default:
                return;
        }
    }
}
