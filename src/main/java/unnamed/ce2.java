package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/** The users (a) of a shared executor (b), shut down with the last one (library internal, RunnableTask kind 4). */
public class ce2 {
    public final Set a = new HashSet();
    public ExecutorService b;
}
