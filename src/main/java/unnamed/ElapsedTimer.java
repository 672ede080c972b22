package unnamed;

/** Measures elapsed time (guava's Stopwatch): running, and the start in nanoseconds. */
public final class ElapsedTimer {
    public boolean running;
    public long startNanos;

    public ElapsedTimer start() {
        running = true;
        startNanos = System.nanoTime();
        return this;
    }

    public ElapsedTimer stop() {
        running = false;
        return this;
    }

    public long elapsedNanos() {
        return running ? System.nanoTime() - startNanos : 0L;
    }
}
