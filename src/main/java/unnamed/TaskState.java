/*
 * Three states a task can be in: idle, running or failed with errors.
 */
package unnamed;

public enum TaskState {
    IDLE,
    RUNNING,
    ERRORS
}
