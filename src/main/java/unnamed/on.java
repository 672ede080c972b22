package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** A scheduled executor that hands its delayed work to a scheduler (b). */
public final class on {
    public final ScheduledExecutorService b;

    public on(ScheduledExecutorService b) {
        this.b = b;
    }
}
