package unnamed;

/** The message that ObserverBaseImpl builds. */
public abstract class ObservableSource extends GeneratedMessage {
}
