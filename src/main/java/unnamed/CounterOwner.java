package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A call that is retried or hedged over several attempts (substreams). The state (RetryState)
 * says which attempts are drained, hedging and which one won; the winner's events go to the
 * master listener. pendingCallbacks counts the attempts still in flight; once the call closes it
 * is pushed below zero, so no new attempt starts. A subclass makes the stream of each attempt.
 */
public abstract class CounterOwner {
    public static final MetadataKey ATTEMPTS_HEADER = new MetadataKey("grpc-previous-rpc-attempts");
    public static final MetadataKey PUSHBACK_HEADER = new MetadataKey("grpc-retry-pushback-ms");
    public static final Random RANDOM = new Random();
    /** Retry delays are the backoff scaled by 0.8 to 1.2 rather than by 0 to 1. */
    public static final boolean JITTER = true;

    public final Object lock = new Object();
    public final Executor callExecutor;
    public final ScheduledExecutorService scheduler;
    public final SyncContext syncContext = new SyncContext();
    public final RetryPolicy retryPolicy;
    public final HedgingPolicy hedgingPolicy;
    public final boolean hedging;
    public final RetryThrottle throttle;
    public final StreamInsight insight = new StreamInsight();
    public final AtomicInteger pendingCallbacks = new AtomicInteger();
    public final AtomicInteger miscarriedCount = new AtomicInteger();
    public final AtomicBoolean transparentRetryUsed = new AtomicBoolean();
    public volatile RetryState state = new RetryState(new ArrayList(), Collections.emptyList(), Collections.emptyList(), null, false, false, false, 0);
    public long nextBackoffNanos;
    public HedgingTimer scheduledRetry;
    public HedgingTimer hedgingTimer;
    public StreamEvents masterListener;
    public volatile boolean listenerClosed;
    public CloseArgs savedClose;

    protected CounterOwner(Executor callExecutor, ScheduledExecutorService scheduler, RetryPolicy retryPolicy, HedgingPolicy hedgingPolicy, RetryThrottle throttle) {
        this.callExecutor = callExecutor;
        this.scheduler = scheduler;
        this.retryPolicy = retryPolicy;
        this.hedgingPolicy = hedgingPolicy;
        this.hedging = hedgingPolicy != null;
        this.throttle = throttle;
        this.nextBackoffNanos = retryPolicy == null ? 0L : retryPolicy.initialBackoffNanos;
    }

    /** The stream of one attempt, sending the headers (with the attempt number when it is a retry). */
    protected abstract ClientStream newStream(Metadata headers, int attempt, boolean transparentRetry);

    /** A new attempt, or null once the call has closed. */
    public final TaskState2 createSubstream(int attempt, boolean transparentRetry, boolean hedged) {
        int inFlight;
        do {
            inFlight = pendingCallbacks.get();
            if (inFlight < 0) {
                return null;
            }
        } while (!pendingCallbacks.compareAndSet(inFlight, inFlight + 1));
        TaskState2 substream = new TaskState2(attempt);
        Metadata headers = new Metadata();
        if (attempt > 0) {
            headers.put(ATTEMPTS_HEADER, String.valueOf(attempt));
        }
        substream.stream = newStream(headers, attempt, transparentRetry);
        return substream;
    }

    /** Starts the attempt's stream and adds it to the drained attempts, unless another attempt already won. */
    public final void drain(TaskState2 substream) {
        substream.stream.start(new TaskCallbackAdapter(19, this, substream, false));
        synchronized (lock) {
            RetryState current = state;
            if (current.winningSubstream != null && current.winningSubstream != substream) {
                substream.stream.cancel(ChannelContext.FAILED.withDescription("Stream thrown away because RetriableStream committed"));
                return;
            }
            ArrayList drained = new ArrayList(current.drainedSubstreams);
            drained.add(substream);
            state = new RetryState(current.buffer, Collections.unmodifiableCollection(drained), current.activeHedges, current.winningSubstream, current.cancelled, current.passThrough, current.hedgingFrozen, current.hedgingAttemptCount);
        }
    }

    /**
     * Makes the attempt the winner. The returned task cancels the other attempts and the pending
     * retry and hedge; null when a winner was already chosen.
     */
    public final CommitTask commit(TaskState2 winning) {
        synchronized (lock) {
            RetryState current = state;
            if (current.winningSubstream != null) {
                return null;
            }
            Collection others = current.drainedSubstreams;
            boolean drained = others.contains(winning);
            state = new RetryState(drained ? null : current.buffer, drained ? Collections.singleton(winning) : Collections.emptyList(), current.activeHedges, winning, current.cancelled, drained, current.hedgingFrozen, current.hedgingAttemptCount);
            Future retry = takeFuture(scheduledRetry);
            scheduledRetry = null;
            Future hedge = takeFuture(hedgingTimer);
            hedgingTimer = null;
            return new CommitTask(others, winning, retry, hedge);
        }
    }

    private static Future takeFuture(HedgingTimer timer) {
        if (timer == null) {
            return null;
        }
        timer.cancelled = true;
        return timer.future;
    }

    /** Closes the call for its listener, once every attempt in flight has finished. */
    public final void closeListener(final ChannelContext status, final RpcProgress progress, final Metadata trailers) {
        savedClose = new CloseArgs(status, progress, trailers);
        if (pendingCallbacks.addAndGet(Integer.MIN_VALUE) == Integer.MIN_VALUE) {
            callExecutor.execute(() -> {
                listenerClosed = true;
                masterListener.onClosed(status, progress, trailers);
            });
        }
    }

    /** True while a drained attempt's stream takes more messages. */
    public final boolean zzm() {
        for (Object substream : state.drainedSubstreams) {
            if (((TaskState2) substream).stream.isReady()) {
                return true;
            }
        }
        return false;
    }

    /** Whether another hedged attempt may still start. */
    public final boolean hasPotentialHedging(RetryState current) {
        return current.winningSubstream == null && current.hedgingAttemptCount < hedgingPolicy.maxAttempts && !current.hedgingFrozen;
    }

    /** No more hedged attempts start. */
    public final void freezeHedging() {
        Future future = null;
        synchronized (lock) {
            if (hedgingTimer != null) {
                future = takeFuture(hedgingTimer);
                hedgingTimer = null;
            }
            RetryState current = state;
            if (!current.hedgingFrozen) {
                state = new RetryState(current.buffer, current.drainedSubstreams, current.activeHedges, current.winningSubstream, current.cancelled, current.passThrough, true, current.hedgingAttemptCount);
            }
        }
        if (future != null) {
            future.cancel(false);
        }
    }

    /** The server's pushback for hedging: a negative one ends hedging, else the next hedge waits that many ms. */
    public final void pushbackHedging(Integer delayMillis) {
        if (delayMillis == null) {
            return;
        }
        if (delayMillis < 0) {
            freezeHedging();
            return;
        }
        HedgingTimer next;
        Future previous;
        synchronized (lock) {
            if (hedgingTimer == null) {
                return;
            }
            previous = takeFuture(hedgingTimer);
            next = new HedgingTimer(lock);
            hedgingTimer = next;
        }
        if (previous != null) {
            previous.cancel(false);
        }
        next.setFuture(scheduler.schedule(new CallbackTask(23, this, next, false), delayMillis, TimeUnit.MILLISECONDS));
    }
}
