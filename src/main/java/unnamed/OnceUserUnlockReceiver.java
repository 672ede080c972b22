/*
 * A broadcast receiver that acts on the first broadcast only. It then unregisters itself, runs the
 * listener on the executor inside a CallableFutureTask, and links taskSource to that task. The
 * AtomicBoolean is passed in, so anything else holding it can also mark the event as handled.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.UserManager;

import com.google.android.gms.internal.measurement.zzky;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceUserUnlockReceiver extends BroadcastReceiver {
    public final AtomicBoolean alreadyReceived;
    public final Context context;
    public final Executor executor;
    public final FutureCallable listener;
    public final SettableFuture taskSource;

    public OnceUserUnlockReceiver(AtomicBoolean atomicBoolean, Context context, SettableFuture taskScheduler, FutureCallable futureCallable, Executor executor) {
        this.alreadyReceived = atomicBoolean;
        this.context = context;
        this.taskSource = taskScheduler;
        this.listener = futureCallable;
        this.executor = executor;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // compareAndSet lets exactly one delivery through, even if broadcasts race.
        if (this.alreadyReceived.compareAndSet(false, true)) {
            Context context2 = this.context;
            UserManager userManager = zzky.a;
            try {
                // Android throws IllegalArgumentException when the receiver is not registered, so
                // a prior unregister is ignored.
                context2.unregisterReceiver(this);
            } catch (IllegalArgumentException unused) {
            }
            final CallableFutureTask callableFutureTask = new CallableFutureTask();
            // The work is attached before the task reaches the executor.
            callableFutureTask.task = new CallableAdapter(callableFutureTask, this.listener);
            this.executor.execute(callableFutureTask);
            // setFuture makes taskSource complete with the task's outcome, including failure or
            // cancellation.
            this.taskSource.setFuture(callableFutureTask);
        }
    }
}
