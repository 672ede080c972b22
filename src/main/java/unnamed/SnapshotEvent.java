package unnamed;

/**
 * Events of the offline-map download panel, posted on the event bus. CLOSE: the panel's close
 * button was pressed.
 */
public enum SnapshotEvent {
    CLOSE
}
