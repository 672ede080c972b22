/*
 * Abstract base screen for browsing track files, driving a selection ActionMode for delete, move,
 * select all, export, send and multi-file import, and handling picker results and track events.
 * Subclasses supply refresh, which is called after moves, navigation and several events. Exports
 * run as a queue: launchCreateDocument asks for a destination for the head of pendingExportFiles,
 * and request code 2 in onActivityResult either hands the chosen URI to a task or drops the head
 * and asks for the next. The activity registers with AppServices in onStart and unregisters in
 * onStop, while onTrackEvent handles events on the main thread.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

import nz.co.lanmefen.topo.track.list.TracksActivity_;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class TrackFileActivity extends BaseEdgeToEdgeActivity implements ActionMode.Callback {
    public RecyclerView recyclerView;
    public FileListAdapter adapter;
    public ActionMode actionMode;
    public ProgressBar progressBar;
    public View rootView;
    public MenuItem importItem, exportItem;
    public TrackFileStore directoryManager;
    public FileStorage2 fileUtils;
    public MapDataManager progressReporter;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Files still awaiting an export destination; index 0 is the one being asked for.
     */
    public ArrayList pendingExportFiles;
    public DialogHelper dialogHelper;
    public AppServices eventBusRegistry;
    public UiHelper menuUpdater;
    public SnackbarManager messageHelper;
    /**
     * pendingUri, pendingTrackName and pendingTimestamp describe a track to import when the
     * options menu is next prepared, honored only within 20 seconds of the timestamp.
     */
    public Uri pendingUri;
    public String pendingTrackName;
    public Long pendingTimestamp;

    @Override
    public final View getContentView() {
        return rootView;
    }

    public final void moveFiles(LinkedHashSet files, File target) {
        // An empty set or a null target does nothing, so the action mode stays open.
        if (files.isEmpty() || target == null) {
            return;
        }
        for (File file : (LinkedHashSet<File>) files) {
            File destination = new File(target, file.getName());
            // If the file being moved is the store's sourceFile, the active file is cleared before
            // the rename.
            if (file.equals(directoryManager.sourceFile)) {
                TrackFileStore.setActiveFile(directoryManager, null);
            }
            file.renameTo(destination);
        }
        // The list is refreshed and the action mode ended once, after all renames.
        refresh();
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    public final void launchCreateDocument() {
        // An empty or missing queue means exporting is over, so the action mode is closed instead
        // of launching a picker.
        if (pendingExportFiles == null || pendingExportFiles.isEmpty()) {
            if (actionMode != null) actionMode.finish();
            return;
        }

        File f = (File) pendingExportFiles.get(0);
        String name = fileUtils.getBaseName(f);
        // Group 1 of EXTENSION_PATTERN gives the extension; the suggested title is the base name
        // plus "." and that extension, or the base name alone when the pattern finds none.
        Matcher matcher = FileStorage2.EXTENSION_PATTERN.matcher(f.getName());
        String ext;
        if (matcher.find()) {
            ext = matcher.group(1);
        } else {
            ext = "";
        }

        Intent intent = new Intent(android.content.Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_TITLE, ext.isEmpty() ? name : name + "." + ext);

        // Only a case-insensitive "kml" extension gets the KML MIME type; every other extension,
        // including none, is offered as GPX.
        if ("kml".equalsIgnoreCase(ext)) {
            intent.setType("application/vnd.google-earth.kml+xml");
        } else {
            intent.setType("application/gpx+xml");
        }

        // Request code 2 routes the chosen destination back to onActivityResult.
        startActivityForResultSafely(this, intent, 2);
    }

    public abstract void refresh();

    public final void navigateUp() {
        File root = directoryManager.getTracksDirectory();
        File current = directoryManager.tracksDir;

        // At the tracks root the screen closes; otherwise the title is set for the parent before
        // moving there, so from root/a/b the title becomes a, and from root/a it becomes the
        // tracks string.
        if (current.equals(root)) {
            finish();
            return;
        } else if (root.equals(current.getParentFile())) {
            getSupportActionBar().setTitle(R.string.tracks);
        } else {
            getSupportActionBar().setTitle(current.getParentFile().getName());
        }

        directoryManager.setTracksDir(current.getParentFile());
        refresh();
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_delete) {
            if (adapter.selectedFiles.isEmpty()) {
                return true;
            }
            // Deletion waits for confirmation; BoundAction receives this activity and the mode.
            dialogHelper.showDialog(this, R.string.delete_files_title, R.string.delete_files_message, new BoundAction(4, this, mode));
            return true;
        } else if (itemId == R.id.menu_move) {
            LinkedHashSet selectedFiles = adapter.selectedFiles;
            if (selectedFiles.isEmpty()) {
                return true;
            }
            ArrayList targetList = directoryManager.listSubdirectories();
            // Selected folders are removed from the candidates so no folder is offered as a move
            // into itself.
            targetList.removeAll(selectedFiles);
            ArrayList labels = new ArrayList();
            for (Object target : targetList) {
                File directory = (File) target;
                // The current folder's parent is shown as ".."; labels and targetList keep the
                // same order so the listener can map a chosen index back to a directory.
                if (directory.equals(directoryManager.tracksDir.getParentFile())) {
                    labels.add("..");
                } else {
                    labels.add(directory.getName());
                }
            }

            if (labels.isEmpty()) {
                return true;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            CharSequence[] labelArray = (CharSequence[]) labels.toArray(new CharSequence[0]);
            FileChoiceListener listener = new FileChoiceListener(this, selectedFiles, targetList);
            builder.setItems(labelArray, listener);
            builder.setNegativeButton(android.R.string.cancel, null);
            Dialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.dialog_background));
            dialog.show();
            return true;
        } else if (itemId == R.id.menu_select_all) {
            Set selectedFiles = adapter.selectedFiles;
            if (adapter.actionMode != null) {
                List files = adapter.files;
                // When the adapter shows a parent row at index 0, that row is left out of the
                // selectable files.
                if (adapter.showsParent) {
                    files = files.subList(1, files.size());
                }
                // Toggles by count: with fewer selected than files, removing then re-adding all
                // files selects every file; otherwise the whole selection is cleared.
                if (selectedFiles.size() < files.size()) {
                    selectedFiles.removeAll(files);
                    selectedFiles.addAll(files);
                } else {
                    selectedFiles.clear();
                }
                adapter.notifyDataSetChanged();
                adapter.actionMode.setTitle(adapter.context.getString(R.string.selected_count, Integer.valueOf(selectedFiles.size())));
            }
            return true;
        } else if (itemId == R.id.menu_export) {
            // The selection is copied into the export queue and the first destination requested.
            pendingExportFiles = FileStorage2.toFileList(adapter.selectedFiles);
            launchCreateDocument();
            return true;
        } else if (itemId == R.id.menu_send) {
            progressReporter.trackEvent(R.string.analytics_event_tracks, R.string.event_share_tracks);
            ArrayList fileUris = new ArrayList();

            ArrayList files = FileStorage2.toFileList(adapter.selectedFiles);
            for (Object entry : files) {
                File file = (File) entry;
                try {
                    // Each file is copied into the cache directory and shared through the
                    // FileProvider authority built from the package name; a file that fails is
                    // reported and skipped while the rest continue.
                    File temp = new File(getCacheDir(), file.getName());
                    FileStorage2.copy(FileStorage2.openInputStream(file), new FileOutputStream(temp, false));
                    Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", temp);
                    fileUris.add(uri);
                } catch (Exception e) {
                    e.getMessage();
                    progressReporter.recordException(e);
                    messageHelper.showError(R.string.error_copying_file, rootView);
                }
            }

            if (!fileUris.isEmpty()) {
                Intent sendIntent;
                // One URI goes out as ACTION_SEND with its data set; several use
                // ACTION_SEND_MULTIPLE with a message/rfc822 type.
                if (fileUris.size() == 1) {
                    sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sendIntent.putExtra(android.content.Intent.EXTRA_STREAM, (Parcelable)fileUris.get(0));
                    sendIntent.setData((Uri)fileUris.get(0));
                } else {
                    sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    sendIntent.setType("message/rfc822");
                    sendIntent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, fileUris);
                }
                sendIntent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.tracks));
                startActivitySafely(this, Intent.createChooser(sendIntent, null));
                // The action mode ends only when at least one file was prepared.
                mode.finish();
            }
            return true;
        } else if (itemId == R.id.menu_import) {
            Collection items = adapter.selectedFiles;
            ArrayList validFiles = new ArrayList();
            for (Object entry : items) {
                File file = (File) entry;
                if (file.isFile()) {
                    validFiles.add(file);
                }
            }

            // Only regular files count, and at least two are needed before the background task
            // starts; fewer shows the select-two-files error.
            if (validFiles.size() > 1) {
                BackgroundExecutor.execute(new ImportTask(11, directoryManager, validFiles));
            } else {
                messageHelper.showError(R.string.select_two_files, rootView);
            }
            return true;
        }
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode != RESULT_OK || data == null) {
                    return; // Exit early for request 1
                }

                // Registers with the event bus before the imports start, so their events are
                // received.
                eventBusRegistry.getClass();
                AppServices.register(this);

                // A single pick arrives through getData; a multiple pick arrives as ClipData, with
                // one background task per item.
                if (data.getData() != null) {
                    Uri uri = data.getData();

                    String name = fileUtils.resolveName(uri, "track");

                    ImportTask task = new ImportTask(4, directoryManager, uri, name);
                    BackgroundExecutor.execute(task);

                } else if (data.getClipData() != null) {

                    ClipData clipData = data.getClipData();

                    for (int index = 0; index < clipData.getItemCount(); index++) {
                        Uri uri = clipData.getItemAt(index).getUri();
                        String name = fileUtils.resolveName(uri, "track");

                        ImportTask task = new ImportTask(4, directoryManager, uri, name);
                        BackgroundExecutor.execute(task);
                    }
                }

                return;
            case 2:
                // A returned URI goes to a background task; a result without one drops the head of
                // the queue and asks for the next file, and an empty queue ends the action mode
                // through launchCreateDocument.
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    BackgroundExecutor.execute(new ImportTask(13, (TracksActivity_) this, uri));
                } else if (pendingExportFiles != null && !pendingExportFiles.isEmpty()) {
                    pendingExportFiles.remove(0);
                    launchCreateDocument();
                } else { launchCreateDocument(); }
                return;

            default:
                // No action for other request codes
                return;
        }
    }

@Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.tracks_selection, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        messageHelper.dismiss();
        super.onDestroy();
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        // Clears both this activity's and the adapter's reference so the next selection starts a
        // new mode.
        actionMode = null;
        adapter.setActionMode(null);
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Move stays visible only while some subdirectory lies outside the selection, the same
        // candidates the move dialog offers.
        ArrayList targetList = directoryManager.listSubdirectories();
        targetList.removeAll(adapter.selectedFiles);
        MenuItem moveItem = menu.findItem(R.id.menu_move);
        if (moveItem != null) {
            UiHelper.setItemsVisible(!targetList.isEmpty(), new MenuItem[]{moveItem});
        }
        // Returning false tells the framework the menu was not changed.
        return false;
    }
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        if (pendingUri != null && pendingTimestamp != null &&
            System.currentTimeMillis() - pendingTimestamp < 20000L) {
            directoryManager.getClass();
            ImportTask task = new ImportTask(4, directoryManager, pendingUri, pendingTrackName);
            BackgroundExecutor.execute(task);
            getIntent().removeExtra("uri");
            pendingUri = null;
        }
        // The export item is hidden each time the menu is prepared.
        exportItem.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onStart() {
        super.onStart();
        eventBusRegistry.getClass();
        AppServices.register(this);
        // Refreshing is skipped during an action mode so the current selection is kept.
        if (actionMode == null) refresh();
    }

    @Override
    public final void onStop() {
        super.onStop();
        eventBusRegistry.getClass();
        AppServices.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrackEvent(TrackEventType eventType) {
        // Every event first cancels the pending "import" callback and re-enables the import item. Cases 0 and
        // 5 disable it again.
        BackgroundExecutor.cancelAll("import", true);
        importItem.setEnabled(true);

        // Events are matched by ordinal; ordinal 7 and any above 11 do nothing beyond the common
        // reset.
        switch (eventType.ordinal()) {
            case 0: {
                messageHelper.showWarning(R.string.importing, rootView);
                ImportCallback callback = new ImportCallback(this, 0);
                // The "import" id lets the next event's cancelAll drop this 10000 ms delayed
                // callback, so it runs only if no other event arrives first.
                DelayedTask task = new DelayedTask("import", 10000L, null, callback);
                BackgroundExecutor.execute(task);
                importItem.setEnabled(false);
                return;
            }
            case 1:
                messageHelper.showError(R.string.error_import, rootView);
                return;
            case 2:
                messageHelper.showError(R.string.error_exists, rootView);
                return;
            case 3:
                messageHelper.showError(R.string.error_invalid_track, rootView);
                return;
            case 4:
                messageHelper.showSuccess(R.string.track_imported, rootView);
                refresh();
                return;
            case 5: {
                messageHelper.showMessage(rootView, R.string.preparing_area, 3);
                importItem.setEnabled(false);
                return;
            }
            case 6:
                messageHelper.dismiss();
                // Reports RESULT_OK to the caller before closing the screen.
                setResult(RESULT_OK);
                finish();
                return;
            case 8: {
                if (actionMode != null) {
                    actionMode.finish();
                }
                refresh();
                return;
            }
            case 9: {
                if (actionMode != null) {
                    actionMode.finish();
                }
                messageHelper.showSnackbar(rootView, R.string.merging_tracks, R.drawable.ic_merge, 2, 0, null);
                return;
            }
            case 10:
                messageHelper.showSuccess(R.string.merged_tracks, rootView);
                refresh();
                return;
            case 11:
                messageHelper.showError(R.string.error_merge, rootView);
                return;
            default:
                return;
        }
    }

    public static void startActivityForResultSafely(ComponentActivity instance, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        // Logs a fixed debug line, then starts the activity for the request code unless the intent
        // is null.
        if (intent == null) {
            return;
        }
        instance.startActivityForResult(intent, requestCode);
    }

    public static void startActivitySafely(Context instance, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        instance.startActivity(intent);
    }

}
