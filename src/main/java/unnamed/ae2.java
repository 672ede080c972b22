package unnamed;

/** A shared instance's reference count (b) (library internal, RunnableTask kind 4). */
public class ae2 {
    public int b;
}
