/*
 * Drains a shared queue of reverse-geocode tasks one request at a time, using the owner's OkHttp
 * client and a URL built from a string resource. The head task is only peeked here; drainQueue and
 * scheduleDrain on PendingTaskQueue decide what happens next. Repeated HTTP 429 replies raise a
 * shared counter. Once it reaches 13, the queue is shut down by setting its flags and cancelling
 * every queued task.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import nz.co.lanmefen.topo.track.model.LatLngEle;

public final class ReverseGeocodeTask implements Runnable {
    public final MapHelper owner;
    public final PendingTaskQueue queueState;

    public ReverseGeocodeTask(MapHelper owner, PendingTaskQueue queueState) {
        this.owner = owner;
        this.queueState = queueState;
    }

    @Override
    public void run() {
        PendingTaskQueue queueState = this.queueState;
        ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) queueState.pendingQueue;
        AtomicBoolean stopped = (AtomicBoolean) queueState.appId;

        // Once stopped, no request is sent, and each pending task is cancelled until poll returns
        // null.
        if (stopped.get()) {
            QueuedTask task;
            for (;;) {
                task = (QueuedTask) queue.poll();
                if (task == null) {
                    return;
                }
                task.cancel();
            }
        } else {
            QueuedTask task = (QueuedTask) queue.peek();

            LatLng location = null;

            if (task != null) {

                // Only the first point of the head task is geocoded.
                LatLng latLng = ((LatLngEle) task.points.get(0)).getLatLng();
                location = latLng;

            }

            if (location != null) {

                LatLngEle point = new LatLngEle();
                point.setLatLng(location);
                Pair pair = AddressFormatter.toLatLngPair(Collections.singletonList(point));

                MapHelper mapHelper = owner;

                // The pair's first and second values fill the two format arguments of the URL
                // template.
                String url = mapHelper.context.getString(R.string.reverse_geocode_url, new Object[]{pair.first, pair.second});
                // maxStale of Integer.MAX_VALUE days lets the cache answer with a stored response
                // of any age, so a point fetched before can be served without the network.
                okhttp3.Request request = new okhttp3.Request.Builder()
                        .cacheControl(new okhttp3.CacheControl.Builder()
                                .maxStale(Integer.MAX_VALUE, TimeUnit.DAYS)
                                .build())
                        .url(url)
                        .build();
                try {
                    okhttp3.Call call = mapHelper.client.newCall(request);
                    okhttp3.Response response = call.execute();

                    try {
                        // HTTP 429: too many requests; give up after repeated rate limiting.
                        if (response.code() == 429) {
                            // The counter lives on the shared queue state, so it spans tasks.
                            // While it is below 13, a retry is scheduled instead of draining.
                            if (++queueState.registrationStatus >= 13) {
                                AtomicBoolean blocked = (AtomicBoolean) queueState.fcmToken;
                                blocked.set(true);
                                stopped.set(true);

                                for (;;) {
                                    QueuedTask task2 = (QueuedTask) queue.poll();
                                    if (task2 == null) {
                                        break;
                                    }

                                    task2.cancel();
                                }
                            } else {
                                queueState.scheduleDrain();
                            }
                        } else {
                            queueState.drainQueue();
                        }
                    } catch (Throwable th) {


                        // Closes the response before rethrowing. A failed close is recorded as
                        // suppressed, so the first error is kept.
                        if (response != null) {
                            try {
                                response.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                        }

                        throw th;
                    }

                    response.close();

                } catch (Exception e) {
                    // A failed call is handled like a non-429 reply, so the queue still moves on.
                    queueState.drainQueue();
                }
            } else {
                ((AtomicBoolean) queueState.draining).set(false);
                // Because the draining flag is cleared first, this recheck still sees a task added
                // after the peek above. compareAndSet lets only one caller schedule the next
                // drain.
                if (!queue.isEmpty() && ((AtomicBoolean) queueState.draining).compareAndSet(false, true)) {
                    queueState.scheduleDrain();
                }
            }
        }
    }

}
