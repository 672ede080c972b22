/*
 * Runnable that defers a WorkManager cancellation: it captures a database, a work name and a
 * manager, and when run hands all three to one of two CancelWorkRunnable helpers, chosen by mode.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

public final class CancelWorkTask implements Runnable {
    
    public final int mode;
    public final WorkDatabase database;
    public final WorkManagerImpl manager;
    public final String workName;
    
    public CancelWorkTask(final WorkDatabase database, final String workName, final WorkManagerImpl manager, final int mode) {
        this.mode = mode;
        this.database = database;
        this.workName = workName;
        this.manager = manager;
    }
    
    @Override
    public final void run() {
        final int mode = this.mode;
        final WorkManagerImpl manager = this.manager;
        final String workName = this.workName;
        final WorkDatabase database = this.database;
        // Only mode 0 goes to CancelWorkRunnable.b; every other value, including negative ones,
        // falls through to e.
        switch (mode) {
            case 0: {
                CancelWorkRunnable.b(database, workName, manager);
                return;
            }
            default: {
                CancelWorkRunnable.e(database, workName, manager);
                return;
            }
        }
    }
}
