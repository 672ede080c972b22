package unnamed;

import android.view.View;

import nz.co.lanmefen.topo.area.list.AreasActivity_;

/**
 * A UI step of the area screen's background export and share, chosen by kind: 0 and 5 show the
 * progress bar; 1 reports a finished export, 2 a failed one; 3 hides the progress bar and offers
 * the next file of the export queue; 6 reports an area that could not be converted for sharing.
 */
public final class ActivityTask implements Runnable {
    public final AreasActivity_ activity;
    public final int kind;

    public ActivityTask(AreasActivity_ activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AreasActivity_ activity = this.activity;
        switch (this.kind) {
            case 0:
            case 5:
                activity.progressBar.setVisibility(View.VISIBLE);
                return;
            case 1:
                activity.snackbars.showSuccess(R.string.area_export_success, activity.rootView);
                return;
            case 2:
                activity.snackbars.showError(R.string.area_export_error, activity.rootView);
                return;
            case 3:
                activity.progressBar.setVisibility(View.GONE);
                activity.exportNextFile();
                return;
            default:
                activity.snackbars.showError(R.string.area_share_error, activity.rootView);
                return;
        }
    }
}
