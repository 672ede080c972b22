package unnamed;

/** Library internal: the future a transform completes (default kind of DispatchRunnable3). */
public class ez2 extends x {
}
