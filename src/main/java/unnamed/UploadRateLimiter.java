/*
 * Throttles report uploads with a throttle level clamped to 0..100 and a single-thread executor
 * whose bounded queue holds as many tasks as the configured rate allows. currentThrottle moves the
 * level up while that queue is full and down otherwise, one step for each elapsed interval.
 * submitRequest sends each report through the transport at the highest priority, with a callback
 * told whether the limiter is under two seconds old.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class UploadRateLimiter {
    public int throttleLevel;
    public long lastUpdateMillis;
    public final UploadTransport transport;
    public final AreaRepository throttleHelper;
    public final long createdAtMillis;
    public final double rate;
    public final double burst;
    public final long intervalMillis;
    public final int queueSize;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;

    public UploadRateLimiter(UploadTransport transport, RateConfig config, AreaRepository throttleHelper) {
        super();
        double rate = config.rate;
        double burst = config.burst;
        // Seconds become milliseconds, so intervalSeconds 60 gives 60000; currentThrottle divides
        // by this value, so an intervalSeconds of 0 makes it throw ArithmeticException.
        long intervalMillis = config.intervalSeconds * 1000L;
        this.rate = rate;
        this.burst = burst;
        this.intervalMillis = intervalMillis;
        this.transport = transport;
        this.throttleHelper = throttleHelper;
        this.createdAtMillis = SystemClock.elapsedRealtime();
        // The rate is truncated to size the queue, so rate 10.7 gives capacity 10;
        // ArrayBlockingQueue rejects a capacity below 1 with IllegalArgumentException.
        int queueRate = (int)this.rate;
        this.queueSize = queueRate;
        ArrayBlockingQueue queue = new ArrayBlockingQueue(queueRate);
        this.queue = queue;
        // One thread runs a task while the rest wait in the queue; under the default rejection
        // policy a submission to a full queue throws RejectedExecutionException.
        this.executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, queue);
        this.throttleLevel = 0;
        this.lastUpdateMillis = 0;
    }

    public final int currentThrottle() {
        // The first call seeds the timestamp, so it computes zero elapsed steps.
        if(this.lastUpdateMillis == 0L) {
            this.lastUpdateMillis = System.currentTimeMillis();
        }

        // With intervalMillis 60000 and 150000 ms since the last update there are 2 steps: a full
        // queue takes level 99 to min(100, 101) = 100, otherwise to max(0, 97) = 97.
        int elapsedSteps = ((int)((System.currentTimeMillis() - this.lastUpdateMillis) / this.intervalMillis));
        int size = this.queue.size();
        int level = this.throttleLevel;
        int updatedLevel;
        if(size == this.queueSize) {
            updatedLevel = Math.min(100, (level + elapsedSteps));
        }
        else {
            updatedLevel = Math.max(0, (level - elapsedSteps));
        }

        // The timestamp moves only when the level changes, so partial intervals carry over and a
        // level held at 0 or 100 counts all time since the last change.
        if(this.throttleLevel != updatedLevel) {
            this.throttleLevel = updatedLevel;
            this.lastUpdateMillis = System.currentTimeMillis();
        }

        return updatedLevel;
    }

    public final void submitRequest(UploadRequest request, TaskCompletionSource source) {
        Log.isLoggable("FirebaseCrashlytics", 3);
        // True when the limiter is under 2000 ms old by the elapsed-realtime clock, which keeps
        // counting during deep sleep.
        boolean soonAfterStart = SystemClock.elapsedRealtime() - this.createdAtMillis < 2000 ? true : false;
        CrashlyticsReport report = request.report;
        // Every report goes out at EventPriority.HIGHEST with a null third argument, and the
        // callback receives this limiter, the completion source, the start flag and the request.
        UploadTask task = new UploadTask(report, EventPriority.HIGHEST, null);
        SubmitCallback callback = new SubmitCallback(this, source, soonAfterStart, request);
        this.transport.send(task, callback);
    }
}
