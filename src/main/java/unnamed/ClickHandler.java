/*
 * One click listener serves several screens, and kind picks the action. Kind 0 opens the purchase
 * screen and closes a dialog, and 1 opens the website link. Kind 2 and the default toggle or open
 * files in two file lists, 3 shows a track, and 4 forwards a click and closes a popup. Each kind
 * expects owner and payload to be specific types and casts them on every click, so a wrong pairing
 * fails with ClassCastException only when the view is clicked.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.util.Set;

import nz.co.lanmefen.topo.purchase.PurchaseActivity_;
import nz.co.lanmefen.topo.track.doc.model.DocTrack;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * Builds the kind-1 handler. The SDK holder goes into payload and the tracker into owner, the
     * same layout as ClickHandler(1, tracker, holder).
     */
    public ClickHandler(AppLovinSdkHolder appLovinSdkHolder, LocationTracker locationTracker) {
        this.kind = 1;
        this.payload = appLovinSdkHolder;
        this.owner = locationTracker;
    }

    public ClickHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                LocationTracker locationTracker2 = (LocationTracker) obj2;
                AlertDialog alertDialog = (AlertDialog) obj;
                LaunchBuilder builder = PurchaseActivity_.intent(locationTracker2);
                // SINGLE_TOP reuses a purchase activity already at the top of the stack instead of
                // stacking a second one.
                builder.intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                builder.launch(-1);
                alertDialog.dismiss();
                return;
            case 1:
                AppLovinSdkHolder linkHandler = (AppLovinSdkHolder) obj;
                LocationTracker locationTracker3 = (LocationTracker) obj2;
                linkHandler.getClass();
                try {
                    safeStartActivity(locationTracker3, new Intent("android.intent.action.VIEW", Uri.parse(linkHandler.appContext.getString(R.string.website_url))));
                    return;
                } catch (Exception e) {
                    linkHandler.areaRepository.showMessage(R.string.error_open_link, 1);
                    return;
                }
            case 2:
                ImportFileAdapter importAdapter = (ImportFileAdapter) obj2;
                File file = (File) obj;
                ImportFileActivity importActivity = importAdapter.activity;
                Set set = importAdapter.selected;
                // While the adapter is in selection mode, a click toggles the file in the selected
                // set, redraws the list and shows the new count; with three files picked, the
                // title is formatted with 3.
                if (importAdapter.actionMode != null) {
                    if (set.contains(file)) {
                        set.remove(file);
                    } else {
                        set.add(file);
                    }
                    importAdapter.notifyDataSetChanged();
                    importAdapter.actionMode.setTitle(importActivity.getString(R.string.selected_count, Integer.valueOf(set.size())));
                }
                // The clicked file is imported, on a background executor, only when the activity
                // has no action mode.
                if (importActivity.actionMode == null) {
                    FileImporter importer = importActivity.importer;
                    importer.getClass();
                    BackgroundExecutor.execute(new ImportTask(1, importer, file));
                    return;
                }
                return;
            case 3:
                TrackListAdapter trackListAdapter = (TrackListAdapter) obj2;
                DocTrack docTrack = (DocTrack) obj;
                trackListAdapter.owner.showTrack(docTrack);
                return;
            case 4:
                MenuPopup popup = (ActionMenuPopup) obj2;
                View.OnClickListener onClickListener = (View.OnClickListener) obj;
                popup.getClass();
                // The wrapped listener runs first, and only then is the popup closed.
                onClickListener.onClick(view);
                popup.close(1);
                return;
            default:
                FileListAdapter fileListAdapter = (FileListAdapter) obj2;
                File file2 = (File) obj;
                TrackFileActivity trackFileActivity = fileListAdapter.activity;
                Set set2 = fileListAdapter.selectedFiles;
                if (fileListAdapter.actionMode != null) {
                    if (set2.contains(file2)) {
                        set2.remove(file2);
                    } else {
                        set2.add(file2);
                    }
                    fileListAdapter.notifyDataSetChanged();
                    fileListAdapter.actionMode.setTitle(trackFileActivity.getString(R.string.selected_count, Integer.valueOf(set2.size())));
                }
                if (trackFileActivity.actionMode == null) {
                    // A directory becomes the new tracks folder and the list reloads in place. A
                    // plain file is handed to the directory manager and the activity ends.
                    if (file2.isDirectory()) {
                        trackFileActivity.getSupportActionBar().setTitle(file2.getName());
                        trackFileActivity.directoryManager.setTracksDir(file2);
                        trackFileActivity.refresh();
                        return;
                    }
                    trackFileActivity.directoryManager.onSourceChanged(file2);
                    trackFileActivity.finish();
                    return;
                }
                return;
        }
    }

    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped after logging, so nothing is started.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
