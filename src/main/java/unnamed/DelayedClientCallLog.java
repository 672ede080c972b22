package unnamed;

import java.util.logging.Logger;

/** Library internal: the delayed client call; p is its logger. */
public final class DelayedClientCallLog {
    public static final Logger p = Logger.getLogger("io.grpc.internal.DelayedClientCall");

    private DelayedClientCallLog() {
    }
}
