package unnamed;

/**
 * Work that runs once when its timer fires (DispatchTask kind 11): fired records that the timer
 * went off, finished that the work is already done, so a late timer does nothing.
 */
public abstract class PendingWork {
    public boolean fired;
    public boolean finished;

    public abstract void process();
}
