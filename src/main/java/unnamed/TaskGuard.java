package unnamed;

/** Library internal: a task's guard; failure holds the failure that stops the task from running. */
public class TaskGuard {
    public Object failure;
}
