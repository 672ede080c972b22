package unnamed;

import android.os.Handler;

/** The coroutine dispatcher that runs work through a Handler; nothing here dispatches through it, so it keeps none. */
public final class MainHandlerContext {

    public MainHandlerContext(Handler handler, boolean invokeImmediately) {
    }
}
