package unnamed;

/** Something whose shown content can be refreshed (SwitchedRunnable kind 19). */
public interface Refresher {
    void refresh();
}
