/*
 * Posts runnables to the main thread through one shared handler on the main looper. The zero delay
 * means the task is queued rather than run inline, even when the caller is already on the main
 * thread.
 */
package unnamed;

import android.os.Looper;

import java.util.HashMap;

public abstract class MainThreadPoster {
    public static final MainHandler mainHandler = new MainHandler(Looper.getMainLooper());
    public static final HashMap handlers = new HashMap<>();

    public static void postOnMainThread(Runnable task) {
        mainHandler.postDelayed(task, 0L);
    }
}
