package unnamed;

/** Runs batched work: the pending work, the scheduled run and a counting state; dispatch runs it. */
public abstract class TaskController {
    public Object pending;
    public Object scheduled;
    public State state;

    public abstract void dispatch();

    /** How much has been counted, and whether that is enough to dispatch. */
    public abstract static class State {
        public int count;

        public abstract boolean isReady();
    }
}
