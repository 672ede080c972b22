package unnamed;

/** Library internal: the future a transform completes (default kind of DispatchRunnable3). */
public class TransformFuture extends ValueFuture {
}
