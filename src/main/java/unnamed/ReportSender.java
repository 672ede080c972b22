package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Sends the crash reports kept on the device (a plain stand-in: with no crash server the kept
 * reports are handed over as sent).
 */
public final class ReportSender {
    public final CrashCore core;
    public int sentCount;

    public ReportSender(CrashCore core) {
        this.core = core;
    }

    public Task send(Object settings, TaskRunner worker) {
        return worker.submit(() -> {
            synchronized (core) {
                sentCount += core.exceptions.size();
                core.exceptions.clear();
            }
        });
    }
}
