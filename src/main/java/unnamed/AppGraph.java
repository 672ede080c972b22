package unnamed;

/** The app's dependency graph of the ViewModel-based screens, as ResultHolder keeps it. */
public final class AppGraph {
}
