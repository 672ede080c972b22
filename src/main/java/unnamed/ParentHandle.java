package unnamed;

import java.util.concurrent.CancellationException;

/** A job as the parent of child jobs (kotlinx ParentJob): why its children are cancelled. */
public interface ParentHandle {
    CancellationException getChildJobCancellationCause();
}
