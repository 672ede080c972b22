package unnamed;

/** Hands a queued event to its subscriber (SerialTask kind 1). */
public interface PostSink {
    void deliver(PendingPost pending);
}
