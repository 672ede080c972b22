package unnamed;

/**
 * Drives a side sheet to its target state frame by frame (SwitchedRunnable kind 23): while the
 * drag helper is still settling it settles again, else the behaviour takes the state.
 */
public abstract class SheetSettler {
    public boolean pending;
    public Object behavior;
    public int state;

    public abstract void settle(int state);
}
