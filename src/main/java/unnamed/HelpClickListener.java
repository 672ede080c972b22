/*
 * Click listener for HelpActivity_: every click advances the activity's page counter by one and
 * calls showPage so the new page is displayed.
 */
package unnamed;

import android.view.View;

import nz.co.lanmefen.topo.help.HelpActivity_;

public final class HelpClickListener implements View.OnClickListener{
    public final int mode;
    public final HelpActivity_ activity;

    public HelpClickListener(HelpActivity_ activity, int i) {
        mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 and every other mode run identical steps, so mode does not change the result.
        switch (mode) {
            case 0:
                activity.page++;
                activity.showPage();
                break;
            default:
                activity.page++;
                activity.showPage();
                break;
        }
    }

}
