/*
 * An immutable snapshot of a retrying call's state. A change yields a new RetryState, as
 * addActiveHedge shows: it copies the hedge collection, adds to the copy, wraps it unmodifiable
 * and counts one more attempt.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** The state of a retriable call: its buffer, substreams, hedges and winner (immutable). */
public final class RetryState {
    public final List buffer;
    public final Collection drainedSubstreams;
    public final Collection activeHedges;
    public final TaskState2 winningSubstream;
    public final boolean cancelled;
    public final boolean passThrough;
    public final boolean hedgingFrozen;
    /**
     * The constructor takes this value as given; addActiveHedge adds one to it.
     */
    public final int hedgingAttemptCount;

    public RetryState(List buffer, Collection drainedSubstreams, Collection activeHedges, TaskState2 winningSubstream,
                      boolean cancelled, boolean passThrough, boolean hedgingFrozen, int hedgingAttemptCount) {
        this.buffer = buffer;
        this.drainedSubstreams = drainedSubstreams;
        this.activeHedges = activeHedges;
        this.winningSubstream = winningSubstream;
        this.cancelled = cancelled;
        this.passThrough = passThrough;
        this.hedgingFrozen = hedgingFrozen;
        this.hedgingAttemptCount = hedgingAttemptCount;
    }

    /** The state with one more active hedge. */
    public RetryState addActiveHedge(TaskState2 substream) {
        // Once hedging is frozen, no hedge may join, and callers get an IllegalStateException.
        if (hedgingFrozen) {
            throw new IllegalStateException("Already committed");
        }
        // Copying leaves the old state's collection untouched. For example, two hedges with count
        // 2 become three hedges with count 3.
        ArrayList hedges = new ArrayList(activeHedges);
        hedges.add(substream);
        // false is safe to pass here because the check above already found hedgingFrozen false;
        // the other fields carry over.
        return new RetryState(buffer, drainedSubstreams, Collections.unmodifiableCollection(hedges), winningSubstream,
                cancelled, passThrough, false, hedgingAttemptCount + 1);
    }
}
