package unnamed;

/** An app part that holds its ComponentManager (hilt's GeneratedComponentManagerHolder). */
public interface ComponentHolder extends ComponentManager {
    ComponentManager componentManager();
}
