package unnamed;

/** Measures elapsed time (guava's Stopwatch): a while running, b the start in nanoseconds. */
public final class ElapsedTimer {
    public boolean a;
    public long b;

    public ElapsedTimer start() {
        a = true;
        b = System.nanoTime();
        return this;
    }

    public ElapsedTimer stop() {
        a = false;
        return this;
    }

    public long elapsedNanos() {
        return a ? System.nanoTime() - b : 0L;
    }
}
