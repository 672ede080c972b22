package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;

import nz.co.lanmefen.topo.track.edit.EditTrackActivity_;
import nz.co.lanmefen.topo.track.list.TracksActivity_;

/**
 * Background work of the track store, picked by kind:
 * 4 imports a picked or shared file (store, uri, name);
 * 9 makes a file the active track, or clears it for null (store, file);
 * 11 merges the selected files into one track (store, files);
 * 13 exports the head of the export queue into the created document (tracks screen, uri), then
 * asks for the next document on the main thread;
 * 20 runs a step of the track editor (editor, step);
 * 1 imports a file of the in-app import list (importer, file).
 */
public final class ImportTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public ImportTask(int kind, Object target, Object payload) {
        this(kind, target, payload, null);
    }

    public ImportTask(EditTrackActivity_ activity, TrackEvent event) {
        this(20, activity, event, null);
    }

    public ImportTask(int kind, Object target, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 20:
                // A step of the track editor (EditTrackActivity_.handleEvent).
                ((TrackEvent) payload).handle((nz.co.lanmefen.topo.track.edit.EditTrackActivity_) target);
                return;
            case 1:
                ((FileImporter) target).importFile((File) payload);
                return;
            case 4:
                TrackFileStore.importTrack((TrackFileStore) target, (Uri) payload, (String) extra);
                return;
            case 9:
                TrackFileStore.setActiveFile((TrackFileStore) target, (File) payload);
                return;
            case 11:
                TrackFileStore.mergeTracks((TrackFileStore) target, (ArrayList<File>) payload);
                return;
            case 13: {
                TracksActivity_ activity = (TracksActivity_) target;
                File file = (File) activity.pendingExportFiles.get(0);
                try {
                    OutputStream out = activity.getContentResolver().openOutputStream((Uri) payload);
                    FileStorage2.copy(FileStorage2.openInputStream(file), out);
                } catch (Exception e) {
                    e.getMessage();
                    activity.progressReporter.recordException(e);
                    activity.runOnUiThread(() -> activity.messageHelper.showError(R.string.error_copying_file, activity.rootView));
                }
                // The next file of the queue is offered once this one is written.
                activity.runOnUiThread(() -> {
                    if (activity.pendingExportFiles != null && !activity.pendingExportFiles.isEmpty()) {
                        activity.pendingExportFiles.remove(0);
                    }
                    activity.launchCreateDocument();
                });
                return;
            }
            default:
                return;
        }
    }
}
