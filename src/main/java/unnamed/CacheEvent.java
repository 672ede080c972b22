package unnamed;

/**
 * Events about the tile cache of the offline-maps screen, posted on the event bus. CLEARED: the
 * state that kept downloads from running (no connection) has cleared.
 */
public enum CacheEvent {
    CLEARED
}
