package unnamed;

import android.content.BroadcastReceiver;

/** A receiver registered for as long as a future runs (library internal, RunnableTask kind 7). */
public abstract class FutureScopedReceiver extends BroadcastReceiver {
}
