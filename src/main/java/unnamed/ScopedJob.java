package unnamed;

/**
 * A coroutine that completes with a block's result: complete gives the job's final state, or
 * JobStates.PENDING while children are still running.
 */
public interface ScopedJob {
    Object complete(Object result);
}
