package unnamed;

/** The message a TrackSettingsController builds. */
public abstract class WrappedNode extends GeneratedMessage {
}
