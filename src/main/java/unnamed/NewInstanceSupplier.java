package unnamed;

public final class NewInstanceSupplier implements zw0 {
    @Override
    public final Object get() {
        // A new rv0 is created on every call, so no instance is shared.
        return new rv0();
    }
}
