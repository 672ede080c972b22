package unnamed;

import java.util.concurrent.ScheduledFuture;

/** Schedules a task whose outcome goes to the completer; the scheduled future is returned. */
public interface pn {
    ScheduledFuture a(DistanceCalculator completer);
}
