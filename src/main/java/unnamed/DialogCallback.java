package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import nz.co.lanmefen.topo.track.record.RecordService_;

/**
 * The answer to the recording dialogs of the main map: kind 1 resumes a paused recording, kind 2
 * stops the recording (the track is saved).
 */
public final class DialogCallback implements DialogInterface.OnClickListener {
    public final LocationTracker owner;
    public final int kind;

    public DialogCallback(LocationTracker owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = RecordService_.intent(owner).get();
        switch (kind) {
            case 1:
                intent.setAction("nz.co.lanmefen.topo.service.record.ACTION_RESUME");
                break;
            default:
                intent.setAction("nz.co.lanmefen.topo.service.record.ACTION_STOP");
                break;
        }
        owner.startService(intent);
        owner.updateControls();
    }
}
