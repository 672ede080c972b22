package unnamed;

/**
 * The crash reporter's settings at one moment; present once settings were loaded.
 */
public final class CodeSnapshot {
    public long loadedAtMillis = System.currentTimeMillis();
}
