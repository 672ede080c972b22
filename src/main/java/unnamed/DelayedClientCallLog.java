package unnamed;

import java.util.logging.Logger;

/** Library internal: the delayed client call's logger. */
public final class DelayedClientCallLog {
    public static final Logger LOGGER = Logger.getLogger("io.grpc.internal.DelayedClientCall");

    private DelayedClientCallLog() {
    }
}
