package unnamed;

import android.app.Service;

/**
 * Ends a finished service, chosen by kind. Kind 0: the snapshot download service leaves the
 * foreground, keeping its last notification (complete or cancelled), and stops.
 */
public final class ServiceStopRunnable implements Runnable {
    public final SnapshotDownloadService service;
    public final boolean success;
    public final int kind;

    public ServiceStopRunnable(SnapshotDownloadService service, boolean success, int kind) {
        this.service = service;
        this.success = success;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            default:
                this.service.stopForeground(Service.STOP_FOREGROUND_DETACH);
                this.service.stopSelf();
                return;
        }
    }
}
