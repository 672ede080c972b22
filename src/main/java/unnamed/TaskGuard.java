package unnamed;

/** Library internal: a task's guard; a holds the failure that stops the task from running. */
public class TaskGuard {
    public Object a;
}
