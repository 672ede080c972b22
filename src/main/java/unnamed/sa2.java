package unnamed;

import java.util.logging.Logger;

/** Library internal: the delayed client call; p is its logger. */
public final class sa2 {
    public static final Logger p = Logger.getLogger("io.grpc.internal.DelayedClientCall");

    private sa2() {
    }
}
