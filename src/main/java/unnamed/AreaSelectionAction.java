package unnamed;

import android.content.DialogInterface;
import android.view.ActionMode;

import java.io.File;
import java.util.ArrayList;

import nz.co.lanmefen.topo.area.list.AreasActivity_;

/**
 * A confirmed action on the selected areas, chosen by kind. Kind 0: delete the selected area
 * files with their .meta files, end the selection and reload the list.
 */
public final class AreaSelectionAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final AreaListBaseActivity activity;
    public final ActionMode mode;

    public AreaSelectionAction(int kind, AreaListBaseActivity activity, ActionMode mode) {
        this.kind = kind;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
            default:
                for (File file : new ArrayList<File>(this.activity.adapter.selectedItems)) {
                    file.delete();
                    new File(file.getAbsolutePath() + ".meta").delete();
                }
                this.mode.finish();
                BackgroundExecutor.execute(new AreasActivityTask((AreasActivity_) this.activity, 0));
                return;
        }
    }
}
