package unnamed;

import java.util.Set;

/** How uploads of one priority are scheduled: base delay, longest delay and the job's conditions. */
public final class BackendConfig {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<UploadFlag> flags;

    public BackendConfig(long delta, long maxAllowedDelay, Set<UploadFlag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
