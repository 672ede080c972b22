package unnamed;

/** Picks the subchannel a new call goes to. */
public abstract class Picker {
    public abstract PickResult pickSubchannel(Object args);
}
