package unnamed;

/**
 * Registered with the current ActivityScope (ActivityScope.enter); called back once the host's
 * content view is set, to bind its view fields.
 */
public interface ViewHook {
    void bindViews(ViewHost host);
}
