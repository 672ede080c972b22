package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** Imports a file picked from a file list into the track store. */
public final class FileImporter {
    public final Context context;
    public final TrackFileStore store;

    public FileImporter(Context context) {
        this.context = context.getApplicationContext();
        this.store = TrackFileStore.getInstance(context);
    }

    public void importFile(File file) {
        TrackFileStore.importTrack(store, Uri.fromFile(file), file.getName());
    }
}
