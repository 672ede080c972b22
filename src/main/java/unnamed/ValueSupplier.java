package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * A token with a lifetime: seconds it lasts, its expiry, and the tag made from them (TaskBridge
 * onSuccess fills them, clearState empties them); a refresh is scheduled on scheduler before expiry.
 */
public final class ValueSupplier {
    public final Context context;
    public final ScheduledExecutorService scheduler;
    public Long seconds;
    public Expiry expiry;
    public String tag;

    public ValueSupplier(Context context, ScheduledExecutorService scheduler) {
        this.context = context;
        this.scheduler = scheduler;
    }

    /** The current tag (null before a token arrived or after it was cleared). */
    public String get() {
        return tag;
    }
}
