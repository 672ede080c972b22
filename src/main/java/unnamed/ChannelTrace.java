package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Library internal: a channel trace; add adds an event, addAt one with its time (-1: now). */
public class ChannelTrace {
    public final List<Object[]> events = new ArrayList<>();

    public synchronized void add(TraceSeverity severity, List description, List args) {
        addAt(severity, -1L, description, args);
    }

    public synchronized void addAt(TraceSeverity severity, long timeNanos, List description, List args) {
        events.add(new Object[] {severity, timeNanos == -1L ? System.nanoTime() : timeNanos, description, args});
    }
}
