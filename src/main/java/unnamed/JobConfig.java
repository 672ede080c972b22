package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The upload scheduling configuration: one BackendConfig per priority, and the delay before the
 * next attempt (growing threefold with each attempt, never before the backend's next allowed call,
 * never past the priority's longest delay).
 */
public final class JobConfig {
    public final Clock clock;
    public final Map<EventPriority, BackendConfig> configs = new HashMap<>();

    public JobConfig(Clock clock) {
        this.clock = clock;
        for (EventPriority priority : EventPriority.values()) {
            configs.put(priority, new BackendConfig(30000L, 86400000L, Collections.<UploadFlag>emptySet()));
        }
    }

    public long getScheduleDelay(EventPriority priority, long nextRequestMillis, int attemptNumber) {
        BackendConfig config = configs.get(priority);
        long untilAllowed = nextRequestMillis - clock.getTimestamp();
        long backoff = (long) (Math.pow(3, Math.max(0, attemptNumber - 1)) * config.delta);
        return Math.min(Math.max(backoff, untilAllowed), config.maxAllowedDelay);
    }
}
