package unnamed;

/** What SessionDependencies requires to be given. */
public final class SyncManager {
}
