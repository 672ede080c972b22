package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executors;

/**
 * The crash reporter's controller (a plain stand-in for Crashlytics): records crashes into its
 * core on its worker and sends kept reports when asked.
 */
public final class CrashController {
    public static ExecutorHolder executorHolder;

    public final CrashCore core;
    public final MapDataManager worker = new MapDataManager(Executors.newSingleThreadExecutor(), Executors.newSingleThreadExecutor());
    public final ReportSender reportSender;
    public final TaskCompletionSource reportsSent = new TaskCompletionSource();
    public boolean initialised;

    public CrashController(CrashCore core) {
        this.core = core;
        this.reportSender = new ReportSender(core);
    }

    /** Gets ready to send: from now on reports may leave the device. */
    public void init() {
        initialised = true;
    }
}
