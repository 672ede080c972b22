package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The crash reporter's core (a plain stand-in): when it started, its workers (MapDataManager kind
 * 1; primary is the common worker), and the log lines and exceptions recorded so far.
 */
public final class CrashCore {
    public final long startTimeMillis = System.currentTimeMillis();
    public final MapDataManager workers = new MapDataManager(Executors.newSingleThreadExecutor(), Executors.newSingleThreadExecutor());
    public final List<String> logs = new ArrayList<>();
    public final List<Throwable> exceptions = new ArrayList<>();

    public synchronized void log(long elapsedMillis, String message) {
        logs.add(elapsedMillis + " " + message);
    }

    public synchronized void record(Throwable throwable) {
        exceptions.add(throwable);
    }
}
