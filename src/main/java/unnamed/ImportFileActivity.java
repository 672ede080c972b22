package unnamed;

import android.view.ActionMode;

/** A screen listing files to import: a tap imports a file, unless files are being selected (actionMode). */
public abstract class ImportFileActivity extends BaseEdgeToEdgeActivity {
    public ActionMode actionMode;
    public FileImporter importer;
}
