/*
 * Runs a subclass's work after a delay on the main thread. postDelayed2 posts postTask to one
 * main-looper handler shared by every instance, and cancelPending removes it. scheduledTime holds
 * the host clock reading taken when the last post was made, and 0 once it is cancelled.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcl;

public abstract class DelayedPoster {
    public final Host host;
    public final SerialTask postTask;
    public volatile long scheduledTime;

    public DelayedPoster(Host host) {
        Preconditions.checkNotNull(host);
        this.host = host;
        this.postTask = new SerialTask(21, this, host);
    }

    public abstract void run();

    public final void postDelayed2(long delayMillis) {
        // Cancelling first keeps at most one post outstanding, so a negative delay only cancels.
        cancelPending();
        if (delayMillis >= 0) {
            Host host = this.host;
            this.scheduledTime = host.zzba().currentTimeMillis();
            // A refused post is only logged with its delay, and scheduledTime keeps the new value.
            if (!getHandler().postDelayed(this.postTask, delayMillis)) {
                host.zzaW().zzb().zzb("Failed to schedule delayed post. time", Long.valueOf(delayMillis));
            }
        }
    }

    public final void cancelPending() {
        this.scheduledTime = 0;
        getHandler().removeCallbacks(this.postTask);
    }

    // Lazily creates one main-looper handler shared by all instances.
    public final Handler getHandler() {
        zzcl handler;
        if (mainHandler != null) {
            return mainHandler;
        }
        // The volatile field is checked again under the class lock, so only one handler is ever
        // stored.
        synchronized (DelayedPoster.class) {
            if (mainHandler == null) {
                mainHandler = new zzcl(this.host.zzaU().getMainLooper());
            }
            handler = mainHandler;
        }
        return handler;
    }

    public static volatile zzcl mainHandler;
}
