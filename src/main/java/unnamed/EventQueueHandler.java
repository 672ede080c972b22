/*
 * Batches events onto a Looper thread. enqueue wraps a target and event in a QueuedEvent, appends
 * it to the queue and posts a handler message only when none is pending. handleMessage then drains
 * the queue into the consumer for about 10 ms and reposts itself if events may remain. The
 * scheduled flag, read and set under the handler's monitor, stops a second drain message from
 * being posted while one is outstanding.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public final class EventQueueHandler extends Handler {
    public final EventConsumer consumer;
    public final AreaRepository queue;
    /**
     * True from the moment a drain message is posted until a drain finds the queue empty.
     */
    public boolean scheduled;

    public EventQueueHandler(EventConsumer eventConsumer, Looper looper) {
        super(looper);
        this.consumer = eventConsumer;
        this.queue = new AreaRepository(19, false);
    }

    public final void enqueue(EventTarget target, Object event) {
        QueuedEvent queuedEvent = QueuedEvent.of(target, event);
        synchronized (this) {
            this.queue.add(queuedEvent);
            if (!this.scheduled) {
                this.scheduled = true;
                // A failed send throws while scheduled is already true.
                if (!sendMessage(obtainMessage())) {
                    throw new HandlerSendException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        QueuedEvent next;
        // stays scheduled only when another message was posted to continue the queue
        boolean sent = false;
        boolean idle = false;
        try {
            long started = SystemClock.uptimeMillis();
            do {
                next = this.queue.poll();
                if (next == null) {
                    synchronized (this) {
                        // Re-checks under the lock before clearing scheduled. Otherwise an enqueue
                        // landing between the first poll and the flag reset would see scheduled
                        // still true, post nothing, and leave its event in the queue.
                        next = this.queue.poll();
                        if (next == null) {
                            this.scheduled = false;
                            idle = true;
                            return;
                        }
                    }
                }
                this.consumer.dispatch(next);
            } while (SystemClock.uptimeMillis() - started < 10);
            if (sendMessage(obtainMessage())) {
                sent = true;
            } else {
                throw new HandlerSendException("Could not send handler message");
            }
        } finally {
            // If dispatch or the send throws, sent is still false, so scheduled is reset and the
            // next enqueue posts a fresh message. The idle path already cleared the flag under the
            // lock.
            if (!idle) {
                this.scheduled = sent;
            }
        }
    }
}
