package unnamed;

/** An HTTP/2 SETTINGS frame: bit id of bitField is set for each setting present in values. */
public final class FrameSettings {
    public int bitField;
    public final int[] values = new int[10];

    public FrameSettings set(int id, int value) {
        bitField |= 1 << id;
        values[id] = value;
        return this;
    }
}
