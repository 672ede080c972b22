package unnamed;

/** Represents a task to execute. */
public interface Executable {
    Object execute();
}
