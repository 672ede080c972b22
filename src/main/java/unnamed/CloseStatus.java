package unnamed;

/** A call's closing status (library internal, used by RunnableTask kinds 1-3). */
public final class CloseStatus {
}
