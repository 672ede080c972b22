/*
 * Base screen for the list of stored areas. It runs a multi-select action mode over AreaAdapter
 * and sends the selected files to export, render, share, send and delete actions. It also imports
 * files picked by the user or passed in through the intent, and reacts to ImportStatus events
 * delivered on the main thread. Export is a chain: filesToExport is the queue, exportNextFile asks
 * the system where to save its head, and onActivityResult with request code 2 either hands the
 * chosen URI to a background task or drops the head and moves on. List reloads run as
 * AreasActivityTask on BackgroundExecutor, and several casts assume the runtime object is an
 * AreasActivity_.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import nz.co.lanmefen.topo.area.list.AreasActivity_;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AreaListBaseActivity extends BaseEdgeToEdgeActivity implements ActionMode.Callback {
    // fields
    public AppServices analytics;
    /**
     * Receives usage events through trackEvent with a category and an action string resource;
     * export, render and share each log one before the selection is checked.
     */
    public MapDataManager messenger;
    public AreaAdapter adapter;
    public DialogHelper dialogs;
    public SnackbarManager snackbars;
    public FileStorage2 fileHelper;
    public AreaManager importer;
    public UiHelper menuController;

    public MenuItem importMenuItem;
    public MenuItem exportMenuItem;
    public View rootView;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ActionMode actionMode;
    /**
     * An incoming file URI waiting to be imported, paired with pendingUriTime in epoch
     * milliseconds; onPrepareOptionsMenu consumes the pair.
     */
    public Uri pendingUri;
    public Long pendingUriTime;
    /**
     * Export queue: the head is the file whose save location is being asked for, and the head is
     * dropped here when its save dialog returns without a URI.
     */
    public ArrayList<File> filesToExport;

    @Override
    public final View getContentView() {
        return rootView;
    }

    /**
     * Reads the head of the queue without removing it and opens the system "create document"
     * screen, suggesting the file's base name plus ".geojson" as the title; for example "ridge"
     * becomes "ridge.geojson". A null or empty queue ends the action mode instead, which clears
     * the selection through onDestroyActionMode.
     */
    public final void exportNextFile() {
        if (filesToExport != null && !filesToExport.isEmpty()) {
            File f = filesToExport.get(0);
            String baseName = fileHelper.getBaseName(f);
            Intent createIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            createIntent.addCategory(Intent.CATEGORY_OPENABLE);
            createIntent.putExtra(Intent.EXTRA_TITLE, baseName + ".geojson");
            createIntent.setType("application/geo+json");
            // Request code 2 sends the result to the export branch of onActivityResult. The
            // wrapper returns early on a null intent and otherwise starts the activity.
            safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(this, createIntent, 2);
        } else {
            if (actionMode != null)
                actionMode.finish();
        }
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_select_all) {
            AreaAdapter adapter = this.adapter;
            List items = adapter.items;
            Set selectedItems = adapter.selectedItems;
            // Select all only acts while the adapter has an action mode; otherwise it falls
            // through to the final return.
            if (adapter.actionMode != null) {
                // select everything, or clear the selection once everything is selected
                if (selectedItems.size() < items.size()) {
                    selectedItems.removeAll(items);
                    selectedItems.addAll(items);
                } else {
                    selectedItems.clear();
                }
                adapter.notifyDataSetChanged();
                // The title shows the new count. For example, with 5 items and 3 selected, the
                // first press selects all 5 and shows 5, and a second press clears the selection
                // and shows 0.
                adapter.actionMode.setTitle(adapter.context.getString(R.string.selected_count, selectedItems.size()));
                return true;
            }
        } else if (itemId == R.id.action_export) {
            messenger.trackEvent(R.string.event_category_areas, R.string.event_actx_export_file);
            // Export starts only with a non-empty selection. The selection is copied into a new
            // list, so the save prompts work through a fixed queue.
            if (!adapter.selectedItems.isEmpty()) {
                filesToExport = new ArrayList<>(adapter.selectedItems);
                exportNextFile();
                return true;
            }
        } else if (itemId == R.id.action_render) {
            messenger.trackEvent(R.string.event_category_areas, R.string.event_actx_render_file);
            if (!adapter.selectedItems.isEmpty()) {
                // Rendering runs in the background as an AreasActivityTask with mode 1; the list
                // reload used elsewhere is mode 0.
                AreasActivityTask task = new AreasActivityTask((AreasActivity_) this, 1);
                BackgroundExecutor.execute(task);
                return true;
            }
        } else if (itemId == R.id.action_share) {
            messenger.trackEvent(R.string.event_category_areas, R.string.event_actx_share_area);
            ArrayList<File> shareFiles = new ArrayList<>(adapter.selectedItems);
            int numFiles = shareFiles.size();
            // With more than one file, the snackbar, the background FileListTask and the end of
            // the action mode all happen at once. A selection of one or zero files only shows the
            // success snackbar.
            if (numFiles>1) {
                snackbars.showMessage(rootView, R.string.converting_mbtiles, 2);
                BackgroundExecutor.execute(new FileListTask(importer, shareFiles, 1));
                mode.finish();
            } else {
                snackbars.showSuccess(R.string.creating_backup_success, rootView);
            }
        } else if (itemId == R.id.action_send) {
            // The selected areas go to another app as GeoJSON files.
            BackgroundExecutor.execute(() -> AreasActivity_.shareFiles((AreasActivity_) this));
        } else if (itemId == R.id.action_delete) {
            // Deleting needs a non-empty selection and a confirmation dialog; AreaSelectionAction
            // receives the action mode so it can act after the user answers.
            if (!adapter.selectedItems.isEmpty())
                dialogs.showDialog(this, R.string.title_delete_files, R.string.delete_files_prompt, new AreaSelectionAction(0, this, mode));

        }
        // Every item id reports the click as handled, including unknown ids and select all pressed
        // without an adapter action mode.
        return true;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.menu_area_selection, menu);
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // A pending URI is imported only if it was recorded less than 20000 ms ago. Set 5 s ago,
        // it is imported and cleared; set 30 s ago, nothing happens and it stays for the next
        // check. Clearing pendingUri and the "uri" extra stops this method from starting the same
        // import again.
        if (pendingUri != null && pendingUriTime != null) {
            long timeSinceReq = System.currentTimeMillis() - pendingUriTime;
            if (timeSinceReq < 20000) {
                BackgroundExecutor.execute(new UriTask(0, importer, pendingUri));
                getIntent().removeExtra("uri");
                pendingUri = null;
            }
        }
        // The export menu item is hidden each time the options menu is prepared.
        exportMenuItem.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK && data != null) {
                    // Request code 1 is an import pick. The screen registers with analytics here
                    // as well as in onStart.
                    analytics.register(this);
                    // A single pick arrives as getData. A multiple pick arrives as ClipData, and
                    // each of its URIs gets its own background UriTask.
                    if (data.getData() != null) {
                        Uri uri = data.getData();
                        BackgroundExecutor.execute(new UriTask(0, importer, uri));
                    } else if (data.getClipData() != null) {
                        ClipData clipData = data.getClipData();
                        for (int i = 0; i < clipData.getItemCount(); ++i) {
                            Uri uri = clipData.getItemAt(i).getUri();
                            BackgroundExecutor.execute(new UriTask(0, importer, uri));
                        }
                    }
                }
                break;
            case 2:
                // A chosen location hands the URI to a UriTask with mode 2. Cancelling, or getting
                // no URI, drops only the head: for a queue [a, b], cancelling a leaves [b] and
                // prompts for b.
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    Uri exportUri = data.getData();
                    BackgroundExecutor.execute(new UriTask(2, (AreasActivity_) this, exportUri));
                } else {
                    if (filesToExport != null && !filesToExport.isEmpty())
                        filesToExport.remove(0);
                    exportNextFile();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAreaEvent(final ImportStatus status) {
        // Runs for every status: the pending "import" callback is cancelled and its menu item shown
        // before the switch.
        BackgroundExecutor.cancelAll("import", true);
        menuController.setItemsVisible(true, new MenuItem[]{importMenuItem});
        // Cases follow the ImportStatus constant order, so reordering the enum changes which
        // branch runs.
        switch (status.ordinal()) {
            // When an import starts, a delayed "import" task is scheduled to run AreaListAction 4
            // after 10000 ms. Every event cancels that tag first, so the callback fires only if no
            // further status arrives within 10 s. Both menu items stay hidden until the next event
            // shows the import item again.
            case 0:
                snackbars.showWarning(R.string.task_importing_file, rootView);
                AreaListAction cb = new AreaListAction(this, 4);
                BackgroundExecutor.execute(new DelayedTask("import", 10000L, null, cb));
                menuController.setItemsVisible(false, new MenuItem[]{importMenuItem, exportMenuItem});
                break;
            case 1:
                snackbars.showSuccess(R.string.complete, rootView);
                // The imported area joins the list (the pending "import" reload was cancelled).
                BackgroundExecutor.execute(new AreasActivityTask((AreasActivity_) this, 0));
                break;
            case 2:
                snackbars.showSuccess(R.string.existing_area_update, rootView);
                break;
            case 3:
                snackbars.showError(R.string.error_area_import, rootView);
                // A failed import still reloads the list, as a completed one does.
                BackgroundExecutor.execute(new AreasActivityTask((AreasActivity_) this, 0));
                break;
            case 4:
                snackbars.showWarning(R.string.fetching_areas, rootView);
                break;
            case 5:
                snackbars.showMessage(rootView, R.string.preparing_area, 3);
                break;
            case 6:
                // This status closes the screen.
                finish();
                break;
            case 7:
                snackbars.showMessage(rootView, R.string.area_merged, 2);
                BackgroundExecutor.execute(new AreasActivityTask((AreasActivity_) this, 0));
                break;
            case 8:
                snackbars.showMessage(rootView, R.string.error_area_merge, 2);
                break;
        }
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the system the selection menu was not changed.
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        // Clearing both references lets onStart reload the list again and makes select all
        // inactive until a new action mode starts.
        actionMode = null;
        adapter.setActionMode(null);
        snackbars.dismiss();
    }

    @Override
    public final void onStop() {
        super.onStop();
        analytics.unregister(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        analytics.register(this);
        // The list is reloaded only when no selection mode is open.
        if (actionMode == null)
            BackgroundExecutor.execute(new AreasActivityTask((AreasActivity_) this, 0));
    }

    @Override
    public final void onDestroy() {
        snackbars.dismiss();
        super.onDestroy();
    }

    /**
     * Logs a fixed message and skips a null intent; otherwise it starts the activity for a result
     * with the given request code.
     */
    public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity componentActivity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        componentActivity.startActivityForResult(intent, i);
    }
}
