// Reaches the timeout action of work-runtime 2.9.1's TimeLimiter (stop the tracked work), which the
// recovered code calls as the library's own runnable (DispatchRunnable4 kind 7); the served class
// keeps it private.
package androidx.work.impl.background.greedy;

import androidx.work.impl.StartStopToken;

import java.lang.reflect.Method;

public final class TimeLimiterAccess {
    private TimeLimiterAccess() {
    }

    public static void a(TimeLimiter limiter, StartStopToken token) {
        try {
            Method timeout = TimeLimiter.class.getDeclaredMethod("track$lambda$0", TimeLimiter.class, StartStopToken.class);
            timeout.setAccessible(true);
            timeout.invoke(null, limiter, token);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
