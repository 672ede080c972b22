package unnamed;

/** A job whose start is posted to run later (DispatchTask kind 13). */
public interface DeferredJob {
    void start();
}
