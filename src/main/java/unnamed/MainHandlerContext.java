package unnamed;

import android.os.Handler;

/** The coroutine dispatcher that runs work through a Handler; invokeImmediately runs it in place when already on its thread. */
public final class MainHandlerContext {
    public final Handler handler;
    public final boolean invokeImmediately;

    public MainHandlerContext(Handler handler, boolean invokeImmediately) {
        this.handler = handler;
        this.invokeImmediately = invokeImmediately;
    }
}
