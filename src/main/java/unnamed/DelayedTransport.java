package unnamed;

/** Holds calls made while no subchannel is picked; reprocess hands them the new picker (null: none yet). */
public final class DelayedTransport {
    public volatile Picker lastPicker;

    public void reprocess(Picker picker) {
        lastPicker = picker;
    }
}
