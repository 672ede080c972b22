package unnamed;

import android.view.MenuItem;

import nz.co.lanmefen.topo.area.list.AreasActivity_;

/**
 * A step of the area screen, chosen by kind. Kind 4: the import has gone quiet for its time limit,
 * so the import item comes back and the list is reloaded.
 */
public final class AreaListAction implements Runnable {
    public final AreaListBaseActivity activity;
    public final int kind;

    public AreaListAction(AreaListBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
            default:
                this.activity.runOnUiThread(() -> UiHelper.setItemsVisible(true, new MenuItem[]{this.activity.importMenuItem}));
                BackgroundExecutor.execute(new AreasActivityTask((AreasActivity_) this.activity, 0));
                return;
        }
    }
}
