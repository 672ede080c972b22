package unnamed;

/** A runnable that runs its work in the context it was created in. */
public abstract class ContextRunnable implements Runnable {
    public abstract void runInContext();

    @Override
    public final void run() {
        runInContext();
    }
}
