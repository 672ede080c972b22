package unnamed;

/** What the app-update dependency graph provides. */
public interface Provided {
}
