package unnamed;

import java.util.List;

/** A step that runs on a set of arguments and a list of items; the defaults do nothing. */
public interface ListenerChain {
    default void execute(ExecutionArgs args, long time, List items, List results) {
    }

    default void dispatch(ExecutionArgs args, List items, List results) {
    }
}
