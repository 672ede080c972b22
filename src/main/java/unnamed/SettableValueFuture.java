package unnamed;

/** A settable future (library internal, RunnableTask kind 7). */
public class SettableValueFuture extends ValueFuture {
}
