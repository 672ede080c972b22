package unnamed;

import android.content.DialogInterface;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The folder list of the "move" dialog: the picked folder receives the selected files.
 */
public final class FileChoiceListener implements DialogInterface.OnClickListener {
    public final TrackFileActivity activity;
    public final LinkedHashSet files;
    public final List targets;

    public FileChoiceListener(TrackFileActivity activity, LinkedHashSet files, List targets) {
        this.activity = activity;
        this.files = files;
        this.targets = targets;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A copy, because moving ends the selection mode, which clears the selection.
        activity.moveFiles(new LinkedHashSet(files), (File) targets.get(which));
        dialog.dismiss();
    }
}
