/*
 * Opens a screen for the holder's file when its row is tapped. With type 0, a directory opens the
 * folder browser and any other file opens the track editor; every other type opens the track info
 * screen. Each branch stores the file under the "current" extra and launches through one of two
 * static wrappers, which log the call, skip a null intent and then start the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import nz.co.lanmefen.topo.track.edit.EditTrackActivity_;
import nz.co.lanmefen.topo.track.folder.TrackFolderActivity_;
import nz.co.lanmefen.topo.track.info.TrackInfoActivity_;

public final class FileClickListener implements View.OnClickListener {
    
    /**
     * This is set once at construction. Only 0 gets its own branch, so any other value, negative
     * ones included, opens the info screen.
     */
    public final int type;
    public final FileHolder holder;
    
    public FileClickListener(final FileHolder holder, final int type) {
        this.type = type;
        this.holder = holder;
    }
    
    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                // Folders open in the folder browser, track files in the editor
                if (this.holder.file.isDirectory()) {
                    Context context = this.holder.getContext();
                    int resultCode = TrackFolderActivity_.resultCode;
                    Intent intent = new Intent(context, TrackFolderActivity_.class);
                    intent.putExtra("current", this.holder.file);
                    // Activity contexts launch with startActivityForResult and request code -1.
                    // Android returns no result for a negative code, so this acts as a plain
                    // start; other contexts use Context.startActivity.
                    if (context instanceof Activity) safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221((Activity) context, intent, -1);
                    else safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
                }
                else {
                    Context context = this.holder.getContext();
                    int resultCode = EditTrackActivity_.resultCode;
                    Intent intent = new Intent(context, EditTrackActivity_.class);
                    intent.putExtra("current", this.holder.file);
                    if (context instanceof Activity) safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221((Activity) context, intent, -1);
                    else safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
                }
                break;
            // Reached by every type except 0, whether or not the file is a directory.
            default:
                Context context = this.holder.getContext();
                int resultCode = TrackInfoActivity_.resultCode;
                Intent intent = new Intent(context, TrackInfoActivity_.class);
                intent.putExtra("current", this.holder.file);
                if (context instanceof Activity) safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221((Activity) context, intent, -1);
                else safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
        }
    }
    public static void safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        // After logging, a null intent is dropped silently: nothing launches and no exception is
        // thrown.
        if (intent == null) return;
        activity.startActivityForResult(intent, requestCode);
    }
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }
}
