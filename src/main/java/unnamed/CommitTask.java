/*
 * Once one attempt of a retried call is chosen, cancels every other attempt in the collection and
 * stops the pending retry and hedge timers, so only the winner stays active.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.Future;

/** After an attempt won: cancels the other drained attempts and the pending retry and hedge. */
public final class CommitTask implements Runnable {
    public final Collection others;
    public final TaskState2 winning;
    public final Future retry;
    public final Future hedge;

    public CommitTask(Collection others, TaskState2 winning, Future retry, Future hedge) {
        this.others = others;
        this.winning = winning;
        this.retry = retry;
        this.hedge = hedge;
    }

    @Override
    public void run() {
        for (Object substream : others) {
            // The winner is skipped by reference identity; every other entry is cast to
            // TaskState2, so the collection must hold only those.
            if (substream != winning) {
                ((TaskState2) substream).stream.cancel(ChannelContext.FAILED.withDescription("Stream thrown away because RetriableStream committed"));
            }
        }
        if (retry != null) {
            // Passing false lets a task that is already running finish; a null future means
            // nothing was scheduled.
            retry.cancel(false);
        }
        if (hedge != null) {
            hedge.cancel(false);
        }
    }
}
