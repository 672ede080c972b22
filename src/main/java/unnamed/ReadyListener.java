package unnamed;

/** Told when a stream can take more messages. */
public interface ReadyListener {
    void onStreamReady();
}
