package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Hears whether a report was queued for upload. A report queued soon after start also makes the
 * queue send at once (DispatchRunnable4 kind 5 on its own thread, waited for up to 2 seconds).
 */
public final class SubmitCallback {
    public final UploadRateLimiter limiter;
    public final TaskCompletionSource source;
    public final boolean soonAfterStart;
    public final UploadRequest request;

    public SubmitCallback(UploadRateLimiter limiter, TaskCompletionSource source, boolean soonAfterStart, UploadRequest request) {
        this.limiter = limiter;
        this.source = source;
        this.soonAfterStart = soonAfterStart;
        this.request = request;
    }

    public void onSchedule(Exception error) {
        if (error != null) {
            source.trySetException(error);
            return;
        }
        if (soonAfterStart) {
            CountDownLatch latch = new CountDownLatch(1);
            new Thread(new DispatchRunnable4(5, limiter, latch)).start();
            try {
                latch.await(2, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        source.trySetResult(request);
    }
}
