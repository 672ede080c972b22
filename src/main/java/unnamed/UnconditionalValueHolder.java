package unnamed;

/** A value of the string helper (SnackbarManager mode 0) that is shown even when null values are left out. */
public final class UnconditionalValueHolder extends ValueHolder {
    public UnconditionalValueHolder(int type, boolean unused) {
        super(type, unused);
    }
}
