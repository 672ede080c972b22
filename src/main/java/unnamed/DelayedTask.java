package unnamed;

import nz.co.lanmefen.topo.snapshot.SnapshotService_;

/**
 * Background work chosen by kind: 0 fetches the default (DOC hunting) areas, 5 starts the
 * snapshot download. Built with an id and a delay it runs the given callback after the delay,
 * unless BackgroundExecutor.cancelAll(id) drops it first.
 */
public final class DelayedTask extends BackgroundExecutor.Task {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, AreaManager manager) {
        this.kind = kind;
        this.target = manager;
    }

    public DelayedTask(int kind, SnapshotService_ service) {
        this.kind = kind;
        this.target = service;
    }

    public DelayedTask(String id, long delay, String serial, Runnable callback) {
        super(id, delay, serial);
        this.kind = -1;
        this.target = callback;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                AreaManager.fetchDefault((AreaManager) this.target);
                return;
            case 5:
                SnapshotService_.startDownload((SnapshotService_) this.target);
                return;
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
