package unnamed;

/** A sheet or panel that can be expanded or collapsed (SwitchedRunnable kind 4 expands it). */
public interface ExpandableSheet {
    void setExpanded(boolean expanded);
}
