package unnamed;

/** Holds a stream listener in b (library internal, RunnableTask kind 2). */
public class di {
    public Object b;
}
