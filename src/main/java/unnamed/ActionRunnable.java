/*
 * Runs one of several installation-maintenance jobs on an InstallationsManager, chosen by the
 * integer given at construction. Types 0 and 1 both just call refresh. Any other value reads the
 * stored entry, then registers it or fetches a token for it, writes the result back and reports
 * the outcome. Each store read and write holds both InstallationsManager.LOCK and the context lock
 * from AreaRepository. The register and fetchToken calls in between run outside those locks.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;

public final class ActionRunnable implements Runnable {
    public final InstallationsManager handler;
    public final int type;

    public ActionRunnable(InstallationsManager manager, int i) {
        this.type = i;
        this.handler = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        InstallationsManager manager = this.handler;
        // Values 0 and 1 take identical paths; only other values reach the read, register or
        // fetch, and write sequence.
        switch (i) {
            case 0:
                manager.refresh();
                return;
            case 1:
                manager.refresh();
                return;
            default:
                InstallationEntry entry = null;
                // The finally block releases the context lock even if read throws, and a null lock
                // is simply skipped.
                synchronized (InstallationsManager.LOCK) {
                    AppInstance app = manager.app;
                    app.checkActive();
                    AreaRepository lock = AreaRepository.lock(app.context);
                    try {
                        entry = manager.store.read();
                    } finally {
                        if (lock != null) {
                            lock.unlock();
                        }
                    }
                }
                InstallationEntry updated;
                try {
                    int status = entry.status;
                    // Status 5 or 3 goes through register. Any other status goes to fetchToken,
                    // but only when tokenChecker says a refresh is due; otherwise the job ends
                    // without writing or notifying.
                    if (status != 5 && status != 3) {
                        if (!manager.tokenChecker.needsRefresh(entry)) {
                            return;
                        }
                        updated = manager.fetchToken(entry);
                    } else {
                        updated = manager.register(entry);
                    }
                } catch (InstallationsException e) {
                    manager.notifyError(e);
                    return;
                }
                // Persists the new entry under the same pair of locks used for the read, so the
                // read and the write are each atomic with respect to other holders of those locks.
                synchronized (InstallationsManager.LOCK) {
                    AppInstance app2 = manager.app;
                    app2.checkActive();
                    AreaRepository lock2 = AreaRepository.lock(app2.context);
                    try {
                        manager.store.write(updated);
                    } finally {
                        if (lock2 != null) {
                            lock2.unlock();
                        }
                    }
                }
                synchronized (manager) {
                    if (manager.listeners.size() != 0 && !TextUtils.equals(entry.id, updated.id)) {
                        Iterator it = manager.listeners.iterator();
                        if (it.hasNext()) {
                            if (it.next() == null) {
                                throw null;
                            }
                            throw new ClassCastException();
                        }
                    }
                }
                // Only an entry whose new status is 4 has its id cached on the manager, and the
                // write happens under the manager's monitor.
                if (updated.status == 4) {
                    String str = updated.id;
                    synchronized (manager) {
                        manager.cachedId = str;
                    }
                }
                int result = updated.status;
                // Status 5 reports an InstallationsException and statuses 1 and 2 report an
                // IOException. Every other status is passed to notifyResult with the updated
                // entry.
                if (result == 5) {
                    manager.notifyError(new InstallationsException());
                } else if (result != 2 && result != 1) {
                    manager.notifyResult(updated);
                } else {
                    manager.notifyError(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                }
                return;
        }
    }
}
