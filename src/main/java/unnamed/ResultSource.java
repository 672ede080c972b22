package unnamed;

/** Makes the values a TaskBridge builds into a list. */
public interface ResultSource {
    Object create();
}
