package unnamed;

/** The value NewInstanceSupplier makes anew on each call. */
public final class NewInstanceValue {
}
