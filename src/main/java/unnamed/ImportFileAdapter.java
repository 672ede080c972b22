package unnamed;

import android.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/** The file rows of an ImportFileActivity, with the files selected while its action mode runs. */
public abstract class ImportFileAdapter extends RecyclerView.Adapter {
    public final ImportFileActivity activity;
    public final Set<File> selected = new LinkedHashSet<>();
    public ActionMode actionMode;

    public ImportFileAdapter(ImportFileActivity activity) {
        this.activity = activity;
    }
}
