package unnamed;

/** Posted on the event bus by the elevation graph (GraphView_): a point was selected, or the selection cleared. */
public enum GraphEvent {
    SELECTION,
    SELECTION_CLEARED
}
