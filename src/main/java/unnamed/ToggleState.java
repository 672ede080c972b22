/*
 * Holds a mutable toggle value and an enabled flag, with no behaviour of its own.
 */
package unnamed;

public final class ToggleState {

    public ToggleValue value;
    public boolean enabled;

}
