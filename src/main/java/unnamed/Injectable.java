package unnamed;

/**
 * A screen whose helpers and views are injected through ActivityScope: it is entered into the
 * current scope and binds its views when the scope is notified.
 */
public interface Injectable extends ViewHook {
}
