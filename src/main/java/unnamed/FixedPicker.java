/*
 * Ignores its arguments and returns the one result it was built with.
 */
package unnamed;

/** Always gives the same pick. */
public final class FixedPicker extends Picker {
    public final PickResult result;

    public FixedPicker(PickResult result) {
        this.result = result;
    }

    @Override
    public PickResult pickSubchannel(Object args) {
        return result;
    }
}
