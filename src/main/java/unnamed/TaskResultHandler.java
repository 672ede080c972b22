/*
 * Runs as a Task continuation: unless the task was cancelled, it measures the time since startTime
 * and passes the task, the listener and the holder's source to the owner's AnalyticsReporter. The
 * mode picks the report: 0 calls reportTaskSuccess, 1 builds and reports an EventMessage, and any
 * other mode calls reportTaskResult. Each mode returns the task itself, so a chained continuation
 * receives it unchanged.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TaskResultHandler implements Continuation<Void, Object> {
    public final int mode;
    public final TaskOwner owner;
    public final long startTime;
    public final EventOrigin listener;
    public final EventHolder holder;

    public TaskResultHandler(TaskOwner owner, long startTime, EventOrigin listener, EventHolder holder, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.startTime = startTime;
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public final Object then(Task<Void> task) {
        switch (this.mode) {
            case 0:
                TaskOwner owner = this.owner;
                // getClass() only forces a NullPointerException for a null owner, and the
                // syncManager getClass() below checks that field the same way.
                owner.getClass();
                // A cancelled task skips reporting but is still returned.
                if (!task.isCanceled()) {
                    SyncManager syncManager = (SyncManager) owner.syncManager;
                    AnalyticsReporter analytics = (AnalyticsReporter) owner.analytics;
                    syncManager.getClass();
                    // elapsedRealtime is monotonic and keeps counting through sleep, so now minus
                    // startTime is a true duration when startTime came from the same clock.
                    long now = SystemClock.elapsedRealtime();
                    EventSource src = (EventSource) this.holder.source;
                    analytics.reportTaskSuccess(task, this.startTime, now, 3, this.listener, src);
                }
                return task;
            case 1:
                TaskOwner owner2 = this.owner;
                owner2.getClass();
                if (!task.isCanceled()) {
                    SyncManager syncManager2 = (SyncManager) owner2.syncManager;
                    AnalyticsReporter analytics2 = (AnalyticsReporter) owner2.analytics;
                    syncManager2.getClass();
                    long now2 = SystemClock.elapsedRealtime();
                    EventSource src2 = (EventSource) this.holder.source;
                    analytics2.getClass();
                    EventMessageBuilder builder = EventMessage.newBuilder();
                    builder.setEventCode(15);
                    builder.setTaskStatusCode(AnalyticsReporter.taskStatusCode(task));
                    // The long difference is cast to int, e.g. start 1000 and now 1250 give 250; a
                    // gap above Integer.MAX_VALUE milliseconds wraps around.
                    builder.setLatencyMs((int) (now2 - this.startTime));
                    EventMessage msg = (EventMessage) builder.build();
                    analytics2.reportEvent(msg, 3, this.listener, src2);
                }
                return task;
            // Every mode other than 0 and 1 lands here.
            default:
                TaskOwner owner3 = this.owner;
                owner3.getClass();
                if (!task.isCanceled()) {
                    SyncManager syncManager3 = (SyncManager) owner3.syncManager;
                    AnalyticsReporter analytics3 = (AnalyticsReporter) owner3.analytics;
                    syncManager3.getClass();
                    long now3 = SystemClock.elapsedRealtime();
                    EventSource src3 = (EventSource) this.holder.source;
                    analytics3.reportTaskResult(task, this.startTime, now3, 3, this.listener, src3);
                }
                return task;
        }
    }
}
