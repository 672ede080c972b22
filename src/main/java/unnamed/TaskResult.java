package unnamed;

import java.util.List;

/** The result of a Places task: its result items. */
public final class TaskResult {
    public final List results;

    public TaskResult(List results) {
        this.results = results;
    }
}
