package unnamed;

/** Holds the measurement scion in b (library internal, RunnableTask default kind). */
public class o91 {
    public Object b;
}
